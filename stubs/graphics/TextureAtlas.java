package graphics;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.graphics.Bitmap;

import buffer.BufferPool;
import opengl.Texture;
import opengl.TextureOptions;
import opengl.TextureRegistry;
import region.TextureLoader;
import texture.SpriteRegion;
import texture.TextureRegion;
import textures.TextureFrames;

/**
 * Stand-in for the 2D engine's texture registry by id: a subclass registers its images, load
 * decodes them from the assets and puts the atlas texture on the GL side; the getters hand out
 * the regions and the quads to draw them with.
 */
public abstract class TextureAtlas {
    private final Texture texture;
    private final Map<Integer, TextureRegion> regions = new HashMap<>();
    private Context context;
    private String dir;

    protected TextureAtlas(int width, int height) {
        texture = new Texture(width, height, TextureOptions.DEFAULT);
    }

    protected abstract void registerTextures();

    protected abstract void registerAnimations();

    public void load(Context context, TextureRegistry textures, String dir) {
        this.context = context;
        this.dir = dir;
        regions.clear();
        registerTextures();
        registerAnimations();
        textures.load(texture);
    }

    protected void addTexture(int id, String file) {
        regions.put(id, new SpriteRegion(decode(file)));
    }

    protected void addTiledTexture(int id, String file, int columns, int rows) {
        regions.put(id, new TextureFrames(decode(file), columns, rows));
    }

    /** Registers tile (row, column) of a rows x columns grid over texture source as id. */
    protected void addSubTexture(int source, int id, int row, int column, int rows, int columns) {
        Bitmap sheet = regions.get(source).getBitmap();
        int w = sheet.getWidth() / columns;
        int h = sheet.getHeight() / rows;
        regions.put(id, new TextureRegion(Bitmap.createBitmap(sheet, column * w, row * h, w, h)));
    }

    private Bitmap decode(String file) {
        try {
            return TextureLoader.decode(context, dir + file);
        } catch (IOException e) {
            throw new IllegalStateException(dir + file, e);
        }
    }

    public TextureRegion getRegion(int id) {
        return regions.get(id);
    }

    public TextureRegion region(int id) {
        return regions.get(id);
    }

    public TextureRegion getTexture(int id) {
        return regions.get(id);
    }

    public SpriteRegion getSprite(int id) {
        return (SpriteRegion) regions.get(id);
    }

    public TextureFrames getFrames(int id) {
        return (TextureFrames) regions.get(id);
    }

    public TextureFrames getAnimation(int id) {
        return getFrames(id);
    }

    public TextureFrames getTiledSprite(int id) {
        return getFrames(id);
    }

    /** A quad of the given size from the buffer pool (every name below is this one job). */
    public Drawable createBuffer(int width, int height) {
        return BufferPool.getInstance().obtain(width, height);
    }

    public Drawable getBuffer(int width, int height) {
        return createBuffer(width, height);
    }

    public Drawable getVertexBuffer(int width, int height) {
        return createBuffer(width, height);
    }

    public Drawable createDrawable(int width, int height) {
        return createBuffer(width, height);
    }

    public Drawable createTexture(int width, int height) {
        return createBuffer(width, height);
    }

    /** A blank texture of the given size, for solid colour rectangles. */
    public Texture getBlank(int width, int height) {
        return new Texture(width, height, TextureOptions.DEFAULT);
    }
}
