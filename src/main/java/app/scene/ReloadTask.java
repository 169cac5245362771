/*
 * Runs after the update check: reloads both game icon buttons, hands the item catalog to the map
 * layer and lets the level scene pick a hint offer, all through static instances that must already
 * exist.
 */
package app.scene;

import map.MapLayer;
import market.ItemCatalog;

class ReloadTask implements Runnable {
	final DelayedLoadNode owner;

	ReloadTask(DelayedLoadNode owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MainMenuScene.instance.getGameIconButton().reload();
		LevelLayer.instance.getGameIconButton().reload();
		
		MapLayer.instance.setCatalog(ItemCatalog.instance);
		LevelScene.instance.pickHintItem(ItemCatalog.instance);
	}

}
