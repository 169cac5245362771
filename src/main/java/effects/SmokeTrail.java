/*
 * Follows SmokeCloud's structure with a much smaller area factor and doubled timings: the alpha
 * stages end at 0.75 and 1.0, and particles expire after 1.0.
 */
package effects;

import app.game.GameTextures;

import emitter.RectangleEmitter;
import modifier.AlphaModifier;
import modifier.ExpireModifier;
import modifier.RotationModifier;
import particle.ParticleSystem;

public class SmokeTrail extends ParticleSystem
{
	public SmokeTrail(float x, float y, float width, float height, int colour)
	{
		// Area times 0.0005 gives the first two arguments and four times that, truncated, the
		// third: 100 by 50 gives 2.5, 2.5 and 10, and areas below 500 truncate the third to 0.
		super(new RectangleEmitter(x, y, width, height), width * height * 0.0005f, width * height * 0.0005f, (int)(width * height * 0.0005f * 4), GameTextures.instance.getTexture(colour + 1));
		
		addModifier(new AlphaModifier(0.5f, 1.0f, 0.0f, 0.75f));
		addModifier(new AlphaModifier(1.0f, 0.0f, 0.25f, 1.0f));
		addModifier(new RotationModifier(0, 180, 0, 1.0f));
		addModifier(new ExpireModifier(1.0f));
	}
	
}
