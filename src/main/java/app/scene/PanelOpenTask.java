/*
 * Button action that opens the main menu's level layer.
 */
package app.scene;

class PanelOpenTask implements Runnable {
	final MainMenuScene owner;
	
	PanelOpenTask(MainMenuScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.levelLayer.open();
	}
}
