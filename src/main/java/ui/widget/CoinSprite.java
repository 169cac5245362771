package ui.widget;

import app.game.GameTextures;
import sprite.AnimSprite;

/**
 * Sprite that loops the coin animation at 75 ms per frame.
 */
public class CoinSprite extends AnimSprite {
	public CoinSprite() {
		super(0, 0, 
				GameTextures.instance.getAnimation(111), 
				GameTextures.instance.createBuffer(
						GameTextures.instance.getAnimation(111).getFrameWidth(), 
						GameTextures.instance.getAnimation(111).getFrameHeight()
				));
				
		setBlendFunction(770, 771);
		// The sprite starts animating as soon as it is built.
		animate(75L);
	}
}
