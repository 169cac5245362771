package texture;

import android.graphics.Bitmap;

/**
 * Stand-in for the 2D engine's texture region: one image of an atlas, with its size and pixels.
 */
public class TextureRegion {
    protected int width;
    protected int height;
    private Bitmap bitmap;

    public TextureRegion(Bitmap bitmap) {
        this.bitmap = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Cuts the region to its top h pixels (a track that fills up). */
    public void setHeight(int height) {
        this.height = height;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Drops the pixels; the region keeps its size. */
    public void release() {
        bitmap = null;
    }
}
