/*
 * Widget that plays a rise-and-fade pop effect, with a second copy of its texture underneath as an
 * expanding, fading shadow. playEffect resets both and starts parallel actions on them. The shadow
 * is not attached, so update and draw drive it, and it is drawn first so it lies under the main
 * sprite.
 */
package ui.widget;

import action.AlphaAction;
import action.DelayAction;
import action.MoveYAction;
import action.ParallelAction;
import action.ScaleAtAction;
import action.SequenceAction;
import action.FadeOutAction;
import ease.Easing;
import app.game.GameTextures;
import config.AppConfig;
import sprite.Widget;
import texture.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class ShadowSprite extends Widget {
	
	private final Widget shadow;
	
	public ShadowSprite(float x, float y, TextureRegion region) {
		super(x, y, region, GameTextures.instance.createBuffer(region.getWidth(), region.getHeight()));
		
		// The shadow shares the region but has its own buffer.
		shadow = new Widget(x, y, region, GameTextures.instance.createBuffer(region.getWidth(), region.getHeight()));
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		shadow.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	protected void update(float delta) {
		super.update(delta);
		shadow.onUpdate(delta);
	}
	
	public void playEffect(float x, float y, float s) {
		
		// activating
		setScale(s);
		// Clearing the actions lets a replay restart the effect instead of stacking a second one.
		clearActions();
		
		setAlpha(1);
		setPosition(x, y);
		// The sprite rises five scaled heights over 2.5 s; for example, height 20 at s=1 gives y1
		// = y-100.
		float y1 = y - getScaledHeight() * 5;
		// It starts fading after 1 s, over 1.5 s. The scale pops from 0.2s to 1.5s and then
		// settles at 1.0s about its centre, over 0.72 s in total.
		addAction(new ParallelAction(
				new MoveYAction(2.5f, y(), y1), 
				new SequenceAction(new DelayAction(1.0f), new FadeOutAction(1.5f)),
				new SequenceAction(new ScaleAtAction(0.36f, 0.2f * s, 1.5f * s, getWidth() / 2, getHeight() / 2), new ScaleAtAction(0.36f, 1.5f * s, 1.0f * s, getWidth() / 2, getHeight() / 2))	
		));
		
		shadow.clearActions();
		shadow.setAlpha(0.6f);
		shadow.setPosition(x, y);
		shadow.setScale(s);
		// The shadow follows the same rise but grows to 5s and fades from 0.6 to 0 within 0.8 s.
		shadow.addAction(new ParallelAction(
				new MoveYAction(2.5f, y(), y1), 
				new ScaleAtAction(0.8f, 0.2f * s, 5.0f * s, getWidth() / 2, getHeight() / 2),
				new AlphaAction(0.8f, 0.6f, 0, Easing.INSTANCE)
		));
	}

	@Override
	public void draw(GL10 gl, AppConfig config) {
		shadow.render(gl, config);
		super.draw(gl, config);
	}
}
