package game.tile;

import game.board2.GameScene;

/**
 * Uses background 208 and animation 2, and reports dust kind 0.
 */
public class TypeThreeTile extends Tile {
	

	public TypeThreeTile(float pX, float pY, int nub) {
		super(pX, pY, 208, 2, nub);
	}

	@Override
	public void reportResult() {
		// Passes the remaining count together with the dust kind.
		GameScene.instance.spawnDust(this, 0, this.getCount());
	}
}
