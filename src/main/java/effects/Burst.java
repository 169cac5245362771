/*
 * Builds a particle system at a single point, textured by colour + 1, whose particles get a random
 * velocity and rotation, pass through two alpha modifiers, spin, and expire after 0.5.
 */
package effects;

import app.game.GameTextures;

import emitter.PointEmitter;
import modifier.AlphaModifier;
import modifier.ExpireModifier;
import modifier.RotationInitializer;
import modifier.RotationModifier;
import modifier.VelocityInitializer;
import particle.ParticleSystem;

public class Burst extends ParticleSystem
{
	public Burst(float x, float y, float radius, int colour)
	{
		super(new PointEmitter(x, y), 20, 20, 40, GameTextures.instance.getTexture(colour + 1));
		
		// Tripling widens the symmetric velocity range: radius 2 gives velocities from -6 to 6 on
		// both axes.
		radius *= 3.0f;
		addModifier(new VelocityInitializer(-radius, radius, -radius, radius));
		addModifier(new RotationInitializer(0, 360));
		addModifier(new AlphaModifier(0.0f, 1.0f, 0.0f, 0.25f));
		addModifier(new AlphaModifier(1.0f, 0.1f, 0.25f, 0.5f));
		addModifier(new RotationModifier(0, 360, 0, 0.5f));
		addModifier(new ExpireModifier(0.5f));
	}
	
}
