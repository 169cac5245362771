/*
 * Sets up a particle system over a rectangle with the fixed texture 6, whose particles spread
 * sideways, pass through two alpha modifiers, rotate through up to 180 and expire after 1.0; each
 * timing is double the matching one in Flame.
 */
package effects;

import app.game.GameTextures;

import emitter.RectangleEmitter;
import modifier.AlphaModifier;
import modifier.ExpireModifier;
import modifier.RotationInitializer;
import modifier.RotationModifier;
import modifier.VelocityInitializer;
import particle.ParticleSystem;

public class Fireball extends ParticleSystem
{
	public Fireball(float x, float y, float width, float height, int colour)
	{
		super(new RectangleEmitter(x, y, width, height), 200.0f, 200.0f, 200, GameTextures.instance.getTexture(6));
		
		// Width times five bounds the horizontal speed, so width 4 gives -20 to 20; the vertical
		// range is fixed at 0, so particles only move sideways.
		width *= 5.0f;
		addModifier(new VelocityInitializer(-width, width, 0, 0));
		addModifier(new RotationInitializer(0, 360));
		addModifier(new AlphaModifier(0.5f, 1.0f, 0.0f, 0.75f));
		addModifier(new AlphaModifier(1.0f, 0.0f, 0.25f, 1.0f));
		addModifier(new RotationModifier(0, 180, 0, 1.0f));
		addModifier(new ExpireModifier(1.0f));
	}
	
}
