/*
 * Draws a pulsing translucent bar between the centres of two floes, with a blinking icon sliding
 * back and forth along it. The bar is a 2×2 rectangle that is stretched to the centre distance and
 * rotated to the angle between the centres. The icon is a separate Widget that is not attached as
 * a child, so this sprite updates it and draws it inside the bar's own transform.
 */
package ui.widget;

import action.AlphaAction;
import action.LoopAction;
import ui.action.MoveAction;
import action.ParallelAction;
import action.SequenceAction;
import floe.Floe;
import app.game.GameTextures;
import config.AppConfig;
import shape.ColorRect;
import sprite.Widget;
import texture.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class ArrowSprite extends ColorRect {

	private final Widget tail;
	
	public ArrowSprite(Floe from, Floe to) {
		// The 2×2 rectangle is placed at ((w-2)/2, (h-2)/2), which centres it in a box the size of
		// the from floe.
		super((from.getWidth() - 2) / 2, (from.getHeight() - 2 )/ 2, 2, 2, GameTextures.instance.createBuffer(2, 2));
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		setAlpha(0.2f);
		
		// 本图层带颜色闪烁效果
		addAction(new LoopAction(new SequenceAction(
			new AlphaAction(0.5f, 0.2f, 0.6f),
			new AlphaAction(0.5f, 0.6f, 0.2f)
		)));
		
		// dx and dy run from the from floe's centre to the to floe's centre.
		float dx = to.x() + to.getWidth() / 2 - (from.x() + from.getWidth() / 2);
		float dy = to.y() + to.getHeight() / 2 - (from.y() + from.getHeight() / 2);
		float r = (float)Math.sqrt(dx * dx + dy * dy);
		// acos gives only 0–180 degrees, so a negative dy is mirrored to 180–360 to cover the full
		// circle; for example dx=0 and dy=-10 give acos 90, and a becomes 270.
		float a = (float)(Math.acos(dx / r) / Math.PI * 180);
		if (dy < 0) a = 360 - a;
		
		// Scaling and rotating about the left-middle point keep one end fixed at the from centre;
		// the width is 2, so a distance r=100 gives a scale of 50.
		setScaleCenter(0, getHeight() / 2);
		setScaleXY(r / getWidth(), 1);
		setRotationCenter(0, getHeight() / 2);
	    setRotation(a);
	    
	    // The icon texture is the region one past the target floe's layer number.
	    TextureRegion tex = GameTextures.instance.getRegion(to.getLayer() + 1);
	    
	    // The tail is drawn at half scale about its top-left corner.
	    tail = new Widget(0, 0, tex, GameTextures.instance.createBuffer(tex.getWidth(), tex.getHeight()));
	    tail.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    tail.setScaleCenter(0 , 0);
	    tail.setScale(0.5f);
	    
	    // tail moves back and forth between the two floes
	    float period = r / 35;
	    // x0 and y0 centre the scaled tail on the origin; x1 and y1 offset it by the difference
	    // between the two floes' positions.
	    float x0 = -tail.getScaledWidth() / 2;
	    float y0 = -tail.getScaledHeight() / 2;
	    float x1 = to.x() - tail.getScaledWidth() / 2 - from.x();
	    float y1 = to.y() - tail.getScaledHeight() / 2 - from.y();
	    
	    tail.setPosition(x0, y0);
	    tail.addAction(new ParallelAction(
	    	new LoopAction(new SequenceAction(
	    			new MoveAction(period, x0, x1, y0, y1),
	    			new MoveAction(period, x1, x0, y1, y0)
	    	)), 
	    	new LoopAction(new SequenceAction(
	    			new AlphaAction(0.3f, 1, 0.3f),
	    			new AlphaAction(0.3f, 0.3f, 1)
	    	))
	    
	    )); 
	    
	}

	/**
	 * The tail is not a child, so it only animates if it is advanced here.
	 */
	@Override
	protected void update(float delta) {
		super.update(delta);
		tail.onUpdate(delta);
	}

	@Override
	public void draw(GL10 gl, AppConfig config) {
		super.draw(gl, config);
		// Push and pop keep the bar's transform from leaking into later drawing.
		gl.glPushMatrix();
		applyTransform(gl);
		tail.render(gl, config);
		gl.glPopMatrix();
	}

}
