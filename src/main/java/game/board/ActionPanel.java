/*
 * A touchable sprite that, when pressed, starts a smoke-cloud burst, plays a sound and fades out
 * through a queued action sequence whose listener restores it and then runs the supplied callback.
 * A smoke trail and the cloud share bounds derived from the panel size and are updated and drawn
 * only when animated is true. ActionPanelListener reads callback and calls restart, so both stay
 * package-private.
 */
package game.board;

import android.view.MotionEvent;
import app.game.GameAudio;

import action.SequenceAction;
import action.FadeOutAction;

import input.TouchEvent;

import texture.TextureRegion;

import config.AppConfig;

import effects.SmokeCloud;
import effects.SmokeTrail;

import particles.Effect;

import sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class ActionPanel extends Sprite {

	private final Effect sparkEffect;
	private final Effect glowEffect;
	final Runnable callback;
	private final boolean animated;

	public ActionPanel(float width, float height, TextureRegion texture,
			int color, Runnable callback) {
		this(width, height, texture, color, true, callback);
	}

	public ActionPanel(float width, float height, TextureRegion texture,
			int color, boolean animated, Runnable callback) {
		super(width, height, texture);

		this.callback = callback;
		this.animated = animated;

		// Both effects span the box from 40%/25% to 90%/70% of the panel size; for a 200x100 panel
		// that is x 80..180, y 25..70.
		this.glowEffect = new SmokeTrail(getWidth() * .4f, getHeight() * .25f, getWidth() * .9f, getHeight()
				* .7f, color);
		this.sparkEffect = new SmokeCloud(getWidth() * .4f, getHeight() * .25f, getWidth() * .9f, getHeight()
				* .7f, color);
		// The cloud stays idle until a press starts it in onTouch; the trail runs from
		// construction.
		this.sparkEffect.stop();
	}

	/**
	 * Run by the listener once the press sequence fires; it stops the cloud and restores full
	 * opacity so the panel is ready for the next press.
	 */
	final void restart() {
		this.sparkEffect.stop();
		setAlpha(1.0f);
	}

	@Override
	public void onUpdate(float delta) {
		// update
		super.onUpdate(delta);
		if (animated) {
			this.sparkEffect.update(delta);
			this.glowEffect.update(delta);
		}
	}

	@Override
	protected void onDraw(GL10 gl, AppConfig config) {
		// draw
		super.onDraw(gl, config);
		if (animated == true) {
			gl.glPushMatrix();
			// The effects are positioned in panel-local space, so the panel's transform is pushed
			// here and popped after both draws.
			applyTransform(gl);
			sparkEffect.draw(gl, config);
			glowEffect.draw(gl, config);
			gl.glPopMatrix();
		}
	}

	@Override
	public boolean onTouch(TouchEvent event, float cx, float cy) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.sparkEffect.start();
			GameAudio.instance.playSound(2);
			setAlpha(1.0f);
			// Clearing first means a second press during the fade restarts the sequence rather
			// than stacking a second one.
			clearActions();
			addAction(new SequenceAction(new ActionPanelListener(this),
					new FadeOutAction(0.3f)));
		}
		// Every touch is consumed, including moves and releases that trigger nothing.
		return true;
	}

	@Override
	public void resetState() {
		super.resetState();
		// Dropping pending actions keeps a fade or callback from firing after the reset.
		clearActions();
		this.sparkEffect.reset();
	}

}
