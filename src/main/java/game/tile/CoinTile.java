package game.tile;

import game.board2.GameScene;

/**
 * Background 212 makes this the coin tile; coins is how many coins fly to the HUD.
 */
public class CoinTile extends Tile {
	private final int coins;

	public CoinTile(float pX, float pY, int coins, int nub) {
		// Shares animation 3 with YellowTile; background 212 is what sets it apart.
		super(pX, pY, 212, 3, nub);
		this.coins = coins;
	}

	@Override
	public void reportResult() {
		// Flies coins to the HUD instead of spawning floes.
		GameScene.instance.spawnCoins(this, coins);
	}
}
