/*
 * A two-frame toggle image whose frame 1 means on, decorated with a left and a right glow and
 * spark whose colours are set per side. setState and refreshLamps keep exactly one glow running,
 * the left one while off and the right one while on. A press starts the spark for the current
 * side, plays a sound and queues a fade sequence whose listener refreshes the lamps and runs the
 * callback. Once disabled, presses are ignored but still consumed.
 */
package game.board;

import android.view.MotionEvent;
import app.game.GameAudio;

import action.SequenceAction;
import action.FadeOutAction;

import input.TouchEvent;

import textures.TextureFrames;

import config.AppConfig;

import effects.SmokeCloud;
import effects.SmokeTrail;

import particles.Effect;

import widgets.ImageWidget;

import javax.microedition.khronos.opengles.GL10;

public class TogglePanel extends ImageWidget {

	private final Effect leftGlow;
	private final Effect leftSpark;
	private final Effect rightGlow;
	private final Effect rightSpark;
	final Runnable callback;
	/**
	 * Only disable changes this, and it never turns back on.
	 */
	private boolean enabled = true;
	private final boolean animated;

	public TogglePanel(float width, float height, TextureFrames texture,
			int leftColor, int rightColor, Runnable callback) {
		this(width, height, texture, leftColor, rightColor, true, callback);
	}

	public TogglePanel(float width, float height, TextureFrames texture,
			int leftColor, int rightColor, boolean animated, Runnable callback) {
		super(width, height, texture);

		this.callback = callback;
		this.animated = animated;

		this.leftGlow = new SmokeTrail(getWidth() * .4f, getHeight() * .25f, getWidth() * .9f, getHeight()
				* .7f, leftColor);
		this.rightGlow = new SmokeTrail(getWidth() * .4f, getHeight() * .25f, getWidth() * .9f, getHeight()
				* .7f, rightColor);
		this.leftSpark = new SmokeCloud(getWidth() * .4f, getHeight() * .25f, getWidth() * .9f, getHeight()
				* .7f, leftColor);
		this.rightSpark = new SmokeCloud(getWidth() * .4f, getHeight() * .25f, getWidth() * .9f, getHeight()
				* .7f, rightColor);

		this.leftSpark.stop();
		this.rightSpark.stop();

		// Until setState or refreshLamps runs, only the left glow animates, regardless of the
		// starting frame.
		rightGlow.stop();
	}

	/**
	 * Reached through TogglePanelListener after a press; it clears both sparks, re-selects the
	 * glow for the current state and restores full opacity after the fade.
	 */
	final void refreshLamps() {
		// stop sparkles
		leftSpark.stop();
		rightSpark.stop();

		// update glow
		if (!isOn()) {
			leftGlow.start();
			rightGlow.stop();
		} else {
			leftGlow.stop();
			rightGlow.start();
		}
		setAlpha(1.0f);
	}

	public final void disable() {
		this.enabled = false;
	}

	public final boolean isDisabled() {
		return !enabled;
	}

	@Override
	public void onUpdate(float delta) {
		// update
		super.onUpdate(delta);
		if (animated) {
			this.leftGlow.update(delta);
			this.rightGlow.update(delta);

			this.leftSpark.update(delta);
			this.rightSpark.update(delta);
		}

	}

	public final void setState(int state) {
		// Any frame other than 1 counts as off for the glow choice below.
		setFrame(state);
		// update glow
		if (!isOn()) {
			leftGlow.start();
			rightGlow.stop();
		} else {
			leftGlow.stop();
			rightGlow.start();
		}
	}

	@Override
	protected void onDraw(GL10 gl, AppConfig config) {
		// draw
		super.onDraw(gl, config);
		if (animated) {
			gl.glPushMatrix();
			// Effect coordinates are panel-local, so the panel transform wraps all four draws.
			applyTransform(gl);
			leftGlow.draw(gl, config);
			rightSpark.draw(gl, config);

			leftSpark.draw(gl, config);
			rightGlow.draw(gl, config);

			gl.glPopMatrix();
		}
	}

	@Override
	public boolean onTouch(TouchEvent event, float cx, float cy) {
		// A disabled panel skips all feedback yet still returns true, so touches never pass
		// through it.
		if (enabled && event.getAction() == MotionEvent.ACTION_DOWN) {
			// The spark matches the current state: left while off, right while on.
			if (!isOn()) {
				this.leftSpark.start();
			} else {
				this.rightSpark.start();
			}
			GameAudio.instance.playSound(2);
			setAlpha(1.0f);
			// Clearing pending actions lets a repeated press restart the fade instead of queuing
			// another.
			clearActions();
			addAction(new SequenceAction(new TogglePanelListener(this),
					new FadeOutAction(0.3f)));
		}
		return true;
	}

	public final boolean isOn() {
		return getFrame() == 1;
	}

	@Override
	public void resetState() {
		super.resetState();
		// Sparks are reset but the glows are left as they are, so the on/off glow survives a
		// reset.
		clearActions();
		leftSpark.reset();
		rightSpark.reset();
	}

}
