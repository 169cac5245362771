package game.tile;

import game.board2.GameScene;

/**
 * Uses background 209 and animation 3, and spawns floes of type 1.
 */
public class YellowTile extends Tile {
	

	public YellowTile(float pX, float pY, int nub) {
		// Floe type 1 is the same code as a yellow shot in a level's shots.
		super(pX, pY, 209, 3, nub);
	}

	@Override
	public void reportResult() {
		// Passes the floe type together with the remaining count.
		GameScene.instance.spawnFloes(this, 1, this.getCount());
	}
}
