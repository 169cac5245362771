package game.tile;

import game.board2.GameScene;

/**
 * Uses background 211 and animation 0, and reports dust kind 3.
 */
public class TypeOneTile extends Tile {
	
	public TypeOneTile(float pX, float pY, int nub) {
		super(pX, pY, 211, 0, nub );
	}

	@Override
	public void reportResult() {
		// Passes the remaining count together with the dust kind.
		GameScene.instance.spawnDust(this, 3, this.getCount());
	}
}
