package game.tile;

import game.board2.GameScene;

/**
 * Uses background 210 and animation 1, and reports dust kind 2.
 */
public class TypeTwoTile extends Tile {

	public TypeTwoTile(float pX, float pY, int nub) {
		super(pX, pY, 210, 1, nub);
	}

	@Override
	public void reportResult() {
		// Passes the remaining count together with the dust kind.
		GameScene.instance.spawnDust(this, 2, this.getCount());
	}
}
