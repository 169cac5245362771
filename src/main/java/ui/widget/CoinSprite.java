/*
 * Sizes its buffer to one frame of animation 111, blends with source alpha and starts looping the
 * animation as soon as it is built.
 */
package ui.widget;

import app.game.GameTextures;

import javax.microedition.khronos.opengles.GL10;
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
				
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		animate(75L);
	}
}
