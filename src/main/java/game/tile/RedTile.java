package game.tile;

import game.board2.GameScene;

/**
 * Uses background 208 and animation 2, and spawns floes of type 0.
 */
public class RedTile extends Tile {
	

	public RedTile(float pX, float pY, int nub) {
		// Floe type 0 is the same code as a red shot in a level's shots.
		super(pX, pY, 208, 2, nub);
	}

	@Override
	public void reportResult() {
		// Passes the floe type together with the remaining count.
		GameScene.instance.spawnFloes(this, 0, this.getCount());
	}
}
