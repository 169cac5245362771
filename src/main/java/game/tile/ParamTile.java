package game.tile;

import game.board2.GameScene;

/**
 * Background 212 makes this tile special; its variant chooses the sparks.
 */
public class ParamTile extends Tile {
	private final int variant;

	public ParamTile(float pX, float pY, int variant, int nub) {
		super(pX, pY, 212, 3, nub);
		this.variant = variant;
	}

	@Override
	public void reportResult() {
		// Spawns sparks by variant instead of dust.
		GameScene.instance.spawnSparks(this, variant);
	}
}
