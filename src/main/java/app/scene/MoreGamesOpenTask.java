/*
 * Button action that shows the map layer, passing the main menu.
 */
package app.scene;

class MoreGamesOpenTask implements Runnable {
	final MainMenuScene owner;
	
	MoreGamesOpenTask(MainMenuScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.mapLayer.show(owner);
	}
}
