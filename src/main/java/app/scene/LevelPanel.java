package app.scene;

/**
 * The level list's side of a cell's tap: the dispatch tasks it owns start levels on its layer.
 */
class LevelPanel {
	/**
	 * The layer is the only state; SelectLevelTask reads it to call selectLevel.
	 */
	final LevelLayer layer;

	LevelPanel(LevelLayer layer) {
		this.layer = layer;
	}
}
