package app.texture;

import android.graphics.Bitmap;

/**
 * Keeps the decoded bitmap alongside its atlas region so both stay available to callers.
 */
public class TextureSlot {
	final TextureManager owner;
	
	public final Bitmap bitmap;
	public final regions.TextureRegion texture;

	public TextureSlot(TextureManager texman, Bitmap bmp, regions.TextureRegion tex) {
		this.owner = texman;
		this.bitmap = bmp;
		this.texture = tex;
	}
	
}
