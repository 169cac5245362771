package texture;

import android.graphics.Bitmap;

/**
 * Stand-in for the 2D engine's sprite region: a whole (untiled) image of the atlas.
 */
public class SpriteRegion extends TextureRegion {
    public SpriteRegion(Bitmap bitmap) {
        super(bitmap);
    }
}
