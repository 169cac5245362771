package game.tile;

import game.board2.GameScene;

/**
 * Uses background 209 and animation 3, and reports dust kind 1.
 */
public class TypeFourTile extends Tile {
	

	public TypeFourTile(float pX, float pY, int nub) {
		super(pX, pY, 209, 3, nub);
	}

	@Override
	public void reportResult() {
		// Passes the remaining count together with the dust kind.
		GameScene.instance.spawnDust(this, 1, this.getCount());
	}
}
