package game.tile;

import game.board2.GameScene;

/**
 * Uses background 210 and animation 1, and spawns floes of type 2.
 */
public class GreenTile extends Tile {

	public GreenTile(float pX, float pY, int nub) {
		// Floe type 2 is the same code as a green shot in a level's shots.
		super(pX, pY, 210, 1, nub);
	}

	@Override
	public void reportResult() {
		// Passes the floe type together with the remaining count.
		GameScene.instance.spawnFloes(this, 2, this.getCount());
	}
}
