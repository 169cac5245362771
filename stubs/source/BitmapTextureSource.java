package source;

import android.graphics.Bitmap;

/**
 * Stand-in for the 2D engine's bitmap source for atlas regions (packed by the atlas).
 */
public class BitmapTextureSource extends BitmapSource {
    public BitmapTextureSource(Bitmap bitmap) {
        super(bitmap);
    }
}
