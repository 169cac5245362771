/*
 * Emits particles from a rectangle textured by colour + 1 with no velocity or rotation
 * initializer, so only two alpha modifiers, a rotation modifier and a 0.5 expiry shape them;
 * SmokeCloud uses the same modifiers with area-based counts.
 */
package effects;

import app.game.GameTextures;

import emitter.RectangleEmitter;
import modifier.AlphaModifier;
import modifier.ExpireModifier;
import modifier.RotationModifier;
import particle.ParticleSystem;

public class Flame extends ParticleSystem
{
	public Flame(float x, float y, float width, float height, int colour)
	{
		super(new RectangleEmitter(x, y, width, height), 20.0f, 20.0f, 10, GameTextures.instance.getTexture(colour + 1));
		
	addModifier(new AlphaModifier(0.5f, 1.0f, 0.0f, 0.375f));
	addModifier(new AlphaModifier(1.0f, 0.0f, 0.125f, 0.5f));
	addModifier(new RotationModifier(0, 180, 0, 0.5f));
	addModifier(new ExpireModifier(0.5f));
	}
	
}
