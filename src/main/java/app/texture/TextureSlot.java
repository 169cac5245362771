/*
 * Pairs a recoloured bitmap with its atlas region, as stored in TextureManager's slots and
 * returned by getTexture.
 */
package app.texture;

import android.graphics.Bitmap;

public class TextureSlot {
	final TextureManager owner;
	
	public final Bitmap bitmap;
	public final texture.TextureRegion texture;

	public TextureSlot(TextureManager texman, Bitmap bmp, texture.TextureRegion tex) {
		this.owner = texman;
		this.bitmap = bmp;
		this.texture = tex;
	}
	
}
