/*
 * Vertical bar that draws track region 196 rotated 180° and cuts it to a height proportional to a
 * 0–1 value, together with an icon, a blinking fill overlay and a percent label. setTarget starts
 * a linear 0.5 s animation, update advances and clamps currentValue, and applyValue resizes the
 * region and the widget. The children are not attached, so update and draw drive them by hand;
 * draw sets alpha and depth tests so the track and fill layers mask against each other.
 */
package ui.widget;

import action.FadeInAction;
import action.LoopAction;
import action.SequenceAction;
import action.FadeOutAction;
import app.game.GameAudio;
import app.game.GameTextures;
import graphics.GLHelper;
import config.AppConfig;
import sprite.Widget;
import text.TextLabel;
import texture.TextureRegion;
import util.MathUtil;

import javax.microedition.khronos.opengles.GL10;

public class ProgressBar extends Widget {

	private final Widget iconSprite;
	private final Widget fillSprite;
	final TextLabel percentText;
	
	/**
	 * The full height, read before applyValue shrinks region 196.
	 */
	final int trackHeight;
	
	private float targetValue = 0.0f;
	private float displayValue = 0.0f;
	private float currentValue = 0.0f;
	
	/**
	 * The distance still left to travel toward targetValue.
	 */
	private float delta = 0.0f;
	private float speed = 0.0f;
	
	private final float animDuration = 0.5f;

	public ProgressBar() {
		super(0, 0, GameTextures.instance.getRegion(196));
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		trackHeight = GameTextures.instance.getRegion(196).getHeight();
		
		// The bar is rotated 180° about its bottom centre.
		setRotationCenter(getWidth() / 2, 0);
		setRotation(180);

		TextureRegion level = GameTextures.instance.getRegion(221);
		iconSprite = new Widget(0, 0, level, GameTextures.instance.createBuffer(level.getWidth(), level.getHeight()));
		iconSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		percentText = new PercentLabel(this, GameAudio.instance.getFont(1), "", "%", 0.5f);
		percentText.setValue(0);
		percentText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		percentText.setScaleCenter(0, 0);
		percentText.setScale(0.38f);
		percentText.setPosition(width - percentText.getScaledWidth(), trackHeight - percentText.getScaledHeight() * 1.1f);
		
		TextureRegion w = GameTextures.instance.getRegion(222);
		// The fill sits at 10% of the track height.
		fillSprite = new Widget(0,  trackHeight * 0.1f, w, GameTextures.instance.createBuffer(w.getWidth(), w.getHeight()));
		fillSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		fillSprite.addAction(new LoopAction(new SequenceAction(
				new FadeOutAction(0.5f),
				new FadeInAction(0.5f)
				))
		);
	}

	private void applyValue() {
		// Changes of 0.00208 or less are ignored, so the region is not resized for tiny steps.
		if (Math.abs(currentValue - displayValue) > 0.00208f) {
			displayValue = currentValue;
			// For example, a trackHeight of 200 and a value of 0.5 give a height of 100.
			int h = (int)(trackHeight * displayValue);
			// The height is set on region 196 itself as well as on this widget.
			GameTextures.instance.getRegion(196).setHeight(h);
			setHeight(h);
		}
	}
	
	@Override
	protected void update(float delta) {
		super.update(delta);
		
		if (speed != 0) {
			// The parameter delta shadows the field, so the remaining distance is written as
			// this.delta.
			float deltaW = delta * speed;
			currentValue += deltaW;
			this.delta -= deltaW;
			
			// Overshooting the target in the direction of travel snaps to it and stops; for
			// example, a value of 0.59 stepping by 0.02 toward 0.6 ends at exactly 0.6.
			if ((deltaW > 0 && currentValue >= targetValue) 
			|| (deltaW < 0 && currentValue <= targetValue)) {
				currentValue = targetValue;	
				speed = this.delta = 0;
			} 
			// The value is clamped to 0–1, so targets outside that range still stop the bar at the
			// ends.
			currentValue = MathUtil.clamp(0, 1, currentValue);
		}
		applyValue();
		
		// The label and fill are not children, so they animate only through these calls.
		percentText.onUpdate(delta);
		fillSprite.onUpdate(delta);
	}

	@Override
	public void draw(GL10 gl, AppConfig config) {
		// This enables the alpha test with GEQUAL 0.01, so nearly transparent pixels
		// leave no depth.
		gl.glEnable(GL10.GL_ALPHA_TEST);
		gl.glAlphaFunc(GL10.GL_GEQUAL, 0.01f);
		gl.glClearDepthf(1);
		// Depth test is LEQUAL. Clearing the depth buffer to 1 lets later layers at z
		// -0.5 mask against earlier ones.
		gl.glDepthFunc(GL10.GL_LEQUAL);
		GLHelper.enableDepthTest(gl);
		// Clearing the depth buffer to 1 before each draw keeps depth values from earlier frames
		// from masking this one.
		gl.glClear(GL10.GL_DEPTH_BUFFER_BIT);
		
		gl.glPushMatrix();
		applyTransform(gl);
		iconSprite.render(gl, config);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		// The track is drawn shifted up by trackHeight and back by -0.5 in z.
		gl.glTranslatef(0, trackHeight, -0.5f);
		super.draw(gl, config);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		applyTransform(gl);
		gl.glTranslatef(0, 0, -0.5f);
		fillSprite.render(gl, config);
		gl.glPopMatrix();
		
		// The label is drawn with both tests disabled so depth cannot hide it.
		gl.glDisable(GL10.GL_ALPHA_TEST);
		GLHelper.disableDepthTest(gl);
		gl.glPushMatrix();
		applyTransform(gl);
		percentText.render(gl, config);
		gl.glPopMatrix();
		
	}
	
	/**
	 * speed is the difference divided by 0.5 s, so any change takes about half a second; for
	 * example, going from 0.2 to 0.6 moves at 0.8 per second.
	 */
	public final void setTarget(float t) {
		targetValue = t;
		delta = targetValue - currentValue;
		speed = delta / animDuration;
		
		// The label is advanced by the difference; for example, t=0.6 with a label at 20 adds 40.
		percentText.addValue((int)(100 * t) - percentText.getValue());
	}
	
	@Override
	public final void reset() {
		targetValue = 0;
		displayValue = targetValue;
		currentValue = targetValue;
		
		delta = 0;
		speed = 0;

		percentText.setValue(0);	
		GameTextures.instance.getRegion(196).setHeight(0);
		setHeight(0);
		
		setRotationCenter(getWidth() / 2, 0);
		setRotation(180);	
	}
	
	@Override
	public final float getHeight() {
		return trackHeight;
	}
}
