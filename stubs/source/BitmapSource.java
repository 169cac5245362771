package source;

import android.graphics.Bitmap;

/**
 * Stand-in for the 2D engine's bitmap texture source: the pixels a region is made from.
 */
public class BitmapSource {
    public final Bitmap bitmap;

    public BitmapSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
