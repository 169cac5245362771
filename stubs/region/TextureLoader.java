package region;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import opengl.Texture;
import regions.RegionFactory;
import source.BitmapSource;
import texture.TextureRegion;
import util.StreamUtils;

/**
 * Stand-in for the 2D engine's asset texture loader: decodes an image asset into a region.
 */
public final class TextureLoader {
    private static String basePath = "";

    private TextureLoader() {
    }

    public static void setBasePath(String path) {
        basePath = path;
    }

    /** Loads basePath + file as a region placed at (x, y) of the texture. */
    public static TextureRegion load(Texture texture, Context context, String file, int x, int y) {
        try {
            return TextureRegionFactory.createFromSource(texture, new BitmapSource(decode(context, basePath + file)), x, y);
        } catch (IOException e) {
            throw new IllegalStateException(basePath + file, e);
        }
    }

    /** The bitmap of an asset, read through the .tex decoder. */
    public static Bitmap decode(Context context, String path) throws IOException {
        InputStream in = RegionFactory.getDecoder().decode(context.getAssets().open(path));
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            StreamUtils.close(in);
        }
    }
}
