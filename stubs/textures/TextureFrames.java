package textures;

import android.graphics.Bitmap;

import texture.TextureRegion;

/**
 * Stand-in for the 2D engine's tiled texture region: an image split into columns x rows equal
 * tiles (animation frames or states), numbered row by row. As a region it is tile 0.
 */
public class TextureFrames extends TextureRegion {
    private final TextureRegion[] frames;

    public TextureFrames(Bitmap sheet, int columns, int rows) {
        super(Bitmap.createBitmap(sheet, 0, 0, sheet.getWidth() / columns, sheet.getHeight() / rows));
        frames = new TextureRegion[columns * rows];
        frames[0] = this;
        for (int i = 1; i < frames.length; i++) {
            frames[i] = new TextureRegion(
                    Bitmap.createBitmap(sheet, i % columns * width, i / columns * height, width, height));
        }
    }

    public TextureRegion getFrame(int index) {
        return frames[index];
    }

    public int getFrameCount() {
        return frames.length;
    }

    public int getTileWidth() {
        return width;
    }

    public int getTileHeight() {
        return height;
    }

    public int getFrameWidth() {
        return width;
    }

    public int getFrameHeight() {
        return height;
    }
}
