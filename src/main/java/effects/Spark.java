/*
 * Emits particles from a single point with the fixed texture 6, a random velocity in a square
 * range and a random rotation, then two alpha modifiers and expiry after 0.5; unlike Burst, it has
 * no rotation modifier.
 */
package effects;

import app.game.GameTextures;

import emitter.PointEmitter;
import modifier.AlphaModifier;
import modifier.ExpireModifier;
import modifier.RotationInitializer;
import modifier.VelocityInitializer;
import particle.ParticleSystem;

public class Spark extends ParticleSystem
{
	public Spark(float x, float y, float radius)
	{
		super(new PointEmitter(x, y), 100, 100, 50, GameTextures.instance.getTexture(6));
		
		// Scaling by five means radius 3 gives velocities from -15 to 15 on both axes.
		radius *= 5.0f;
		addModifier(new VelocityInitializer(-radius, radius, -radius, radius));
		addModifier(new RotationInitializer(0, 360));
		addModifier(new AlphaModifier(0.0f, 1.0f, 0.0f, 0.25f));
		addModifier(new AlphaModifier(1.0f, 0.5f, 0.25f, 0.5f));
		addModifier(new ExpireModifier(0.5f));
	}
	
}
