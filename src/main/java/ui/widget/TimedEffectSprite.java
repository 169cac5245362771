/*
 * Layer holding one animation (197), centred on (x, y), scaled to the target floe's size and
 * rotated by a. The animation plays once over about 500 ms and then FinishCallback posts the
 * callback. The callback is read when the animation ends, so setCallback can follow construction.
 */
package ui.widget;

import entity.Layer;
import floe.Floe;
import app.game.GameTextures;
import config.AppConfig;
import sprite.AnimSprite;

import javax.microedition.khronos.opengles.GL10;

public class TimedEffectSprite extends Layer {
	
	Runnable callback = null;
	
	public TimedEffectSprite(float x, float y, Floe target, float a) {
		// The layer stays at the origin, and x and y position only the child.
		super(0, 0);

		AnimSprite anim = new AnimSprite(0, 0, 
				GameTextures.instance.getAnimation(197), 
				GameTextures.instance.createBuffer(
						GameTextures.instance.getAnimation(197).getFrameWidth(), 
						GameTextures.instance.getAnimation(197).getFrameHeight()
				));
				
		anim.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		anim.setPosition(x - anim.getWidth() / 2, y - anim.getHeight() / 2);
		// The scale is 1.5 times the floe's diameter over the frame width; for example, a boundary
		// of 40 and a width of 64 give 80/64×1.5 = 1.875.
		anim.setScale(target.getBoundary() * 2 / anim.getWidth() * 1.5f);
		anim.setRotation(a);
	
		// play once, then run the callback
		anim.play((int)(500.0f / anim.getFrames().getFrameCount()), false, new FinishCallback(this));
	
		attachChild(anim);
	}

	@Override
	protected void updateContent(float delta) {
	}

	@Override
	protected void drawContent(GL10 gl, AppConfig config) {
		
	}

	public final void setCallback(Runnable callback) {
		this.callback = callback;
	}

}
