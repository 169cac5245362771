/*
 * Spawns a number of debris widgets at the burst origin, each with a random texture, velocity and
 * acceleration and an endless spin. It plays one of two sounds when any debris was made and
 * schedules BurstCallback 1.5 s later. BurstCallback reads the callback field only when the delay
 * ends, so setCallback may come after construction.
 */
package ui.widget;

import action.DelayAction;
import action.LoopAction;
import action.RotateAction;
import entity.Layer;
import floe.Floe;
import app.game.GameAudio;
import app.game.GameTextures;
import config.AppConfig;
import sprite.Widget;
import texture.TextureRegion;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Debris burst whose size depends on the area the floe cleared. It detaches itself after 1.5 s only if a
 * callback has been set.
 */
public class ParticleBurst extends Layer {

	/**
	 * A single Random is shared by all bursts.
	 */
	private static Random random = new Random();

	Runnable callback = null;
	
	public ParticleBurst(float x, float y, Floe floe) {
		super(x, y);
		
		// random generate debris
		int n = floe.getClearedArea() / 200;
		if (n > 0) {
			if (n > 5) n = n / 2 + random.nextInt(n / 2);
			else n = 5;
		} else if (floe.getClearedArea() > 0) {
			n = 3;
		} else {
			n = 0;
		}
		
		for (int i = 0; i < n; ++i) {
			
			// random part picking
			TextureRegion tex = GameTextures.instance.getRegion(213 + random.nextInt(5));
			Widget part = new Widget(0, 0, tex, GameTextures.instance.createBuffer(tex.getWidth(), tex.getHeight()));
			
			part.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			// Each part is centred on the layer's origin.
			part.setPosition(-part.getWidth() / 2, -part.getHeight() / 2);
					
			// movement 
			float r = floe.getBoundary();
			// Horizontal speed has a random sign and a magnitude up to twice the floe boundary;
			// vertical speed is negative, 1.5 to 2 times the boundary.
			float r_x = (random.nextBoolean() ? 1 : -1)* r * random.nextFloat() * 2;
			float r_y = -floe.getBoundary() * (1.5f + random.nextFloat() * 0.5f);		
			part.setVelocity(r_x, r_y);
			
			float g = 6f;
			// Horizontal acceleration is four times the velocity with the same sign, and vertical
			// acceleration is positive at 6 to 12 times the boundary, opposing the initial
			// vertical velocity so that parts arc back.
			r_x *= 4;
			r_y = g * floe.getBoundary() * (1 + random.nextFloat());
			part.setAcceleration(r_x, r_y);
	
			// One full turn per unit of action time, forever.
			part.addAction(new LoopAction(new RotateAction(1, 0, 360)));
			
			attachChild(part);
		}
		
		// sound only for debris
		if (n > 0) {
			GameAudio.instance.playSound(random.nextBoolean() ? 14 : 15);
		}
		
		addAction(new DelayAction(1.5f, new BurstCallback(this)));
	}

	public final void setCallback(Runnable callback) {
		this.callback = callback;
	}
	
	@Override
	protected void updateContent(float delta) {
		
	}

	@Override
	protected void drawContent(GL10 gl, AppConfig config) {
		
	}

}
