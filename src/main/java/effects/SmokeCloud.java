/*
 * Builds a smoke particle system over a rectangle, textured by colour + 1, whose constructor
 * counts grow with the rectangle's area; its modifiers match Flame's.
 */
package effects;

import app.game.GameTextures;

import emitter.RectangleEmitter;
import modifier.AlphaModifier;
import modifier.ExpireModifier;
import modifier.RotationModifier;
import particle.ParticleSystem;

public class SmokeCloud extends ParticleSystem
{
	public SmokeCloud(float x, float y, float width, float height, int colour)
	{
		// Area times 0.018 gives the first two arguments and half of that, truncated, the third:
		// 100 by 50 gives 90, 90 and 45, and an area below about 111 truncates the third to 0.
		super(new RectangleEmitter(x, y, width, height), width * height * 0.018f, width * height * 0.018f, (int)(width * height * 0.018f * 0.5f), GameTextures.instance.getTexture(colour + 1));
		
		addModifier(new AlphaModifier(0.5f, 1.0f, 0.0f, 0.375f));
		addModifier(new AlphaModifier(1.0f, 0.0f, 0.125f, 0.5f));
		addModifier(new RotationModifier(0, 180, 0, 0.5f));
		addModifier(new ExpireModifier(0.5f));
	}
	
}
