package buffer;

import java.util.ArrayList;
import java.util.List;

import graphics.Drawable;

/**
 * Stand-in for the 2D engine's vertex-buffer pool: every buffer handed out until it is released.
 */
public final class BufferPool {
    private static final BufferPool instance = new BufferPool();
    private final List<Drawable> buffers = new ArrayList<>();

    public static BufferPool getInstance() {
        return instance;
    }

    public Drawable obtain(int width, int height) {
        Drawable buffer = new Drawable(width, height);
        buffers.add(buffer);
        return buffer;
    }

    public void release(Drawable buffer) {
        buffers.remove(buffer);
    }

    public int count() {
        return buffers.size();
    }
}
