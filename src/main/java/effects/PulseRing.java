/*
 * Keeps a circle emitter, whose radius is half the entity's z(), centred on that entity and sends
 * particles outward at speeds sized to it. It starts disabled, and activate and deactivate switch
 * emission on and off. Each update runs the base system, moves the emitter to the entity's current
 * position, and replaces the velocity initializer with one sized from the entity's current width
 * and height.
 */
package effects;

import app.game.GameTextures;

import emitter.CircleEmitter;
import entity.Entity;
import modifier.AlphaModifier;
import modifier.ExpireModifier;
import modifier.RotationInitializer;
import modifier.RotationModifier;
import modifier.ScaleInitializer;
import modifier.VelocityInitializer;
import particle.ParticleSystem;

public class PulseRing extends ParticleSystem
{
	/**
	 * Held so that update can remove exactly the instance it registered before adding a
	 * replacement.
	 */
	private VelocityInitializer ring = null;
	private final Entity bounds;
	
	public PulseRing(Entity bounds, int colour)
	{
		super(new CircleEmitter(bounds.x(), bounds.y(), bounds.z() / 2.0f), 10, 20, 40, GameTextures.instance.getTexture(colour + 1));
		
		this.bounds = bounds;
		
		// This first range uses the full width and height; the first update replaces it with a
		// tenth-size range.
		ring = new VelocityInitializer(0, 0, this.bounds.width(), this.bounds.height());
		addModifier(ring);
		addModifier(new RotationInitializer(0, 360));
		addModifier(new ScaleInitializer(0.3f, 0.6f));
		addModifier(new AlphaModifier(0.0f, 0.5f, 0.0f, 0.5f));
		addModifier(new AlphaModifier(0.5f, 0.1f, 0.5f, 1.0f));
		addModifier(new RotationModifier(0, 120, 0, 1.0f));
		addModifier(new ExpireModifier(1.0f));
		// Created disabled, so nothing emits until activate is called.
		setEnabled(false);
	}

	@Override
	public void update(float dt)
	{
		super.update(dt);

		// Follow the bounds and rescale the outward velocity to their current size
		((CircleEmitter)getEmitter()).setPosition(bounds.x(), bounds.y());

		// The old initializer comes out before the new one goes in, so the field always names the
		// registered instance; width 80 and height 40 give x velocity 2 to 8 and y 1 to 4.
		removeModifier(ring);
		float w = bounds.width() / 10.0f, h = bounds.height() / 10.0f;
		ring = new VelocityInitializer(w / 4, w, h / 4, h);
		addModifier(ring);
	}
	
	public final void activate()
	{
		setEnabled(true);
	}
	
	public final void deactivate()
	{
		setEnabled(false);
	}
}
