package game.tile;

import game.board2.GameScene;

/**
 * Uses background 211 and animation 0, and spawns floes of type 3.
 */
public class BlueTile extends Tile {
	
	public BlueTile(float pX, float pY, int nub) {
		// Floe type 3 is the same code as a blue shot in a level's shots.
		super(pX, pY, 211, 0, nub );
	}

	@Override
	public void reportResult() {
		// Passes the floe type together with the remaining count.
		GameScene.instance.spawnFloes(this, 3, this.getCount());
	}
}
