package sprite;

import graphics.Drawable;
import texture.TextureRegion;
import textures.TextureFrames;

/**
 * Stand-in for the 2D engine's sprite: a widget showing one frame of its region; a tiled region
 * (TextureFrames) can be stepped through as an animation.
 */
public class Sprite extends Widget {
    private final TextureFrames frames;
    private int frame;
    private float frameTime;
    private float elapsed;
    private boolean loop;
    private boolean playing;
    private boolean enabled = true;

    public Sprite(float x, float y, TextureRegion region) {
        this(x, y, region, null);
    }

    public Sprite(float x, float y, TextureRegion region, Drawable buffer) {
        super(x, y, region, buffer);
        frames = region instanceof TextureFrames ? (TextureFrames) region : null;
    }

    public TextureFrames getFrames() {
        return frames;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    /** Loops through the frames, frameMs milliseconds each. */
    public void animate(long frameMs) {
        start(frameMs, true);
    }

    protected void start(long frameMs, boolean loop) {
        frameTime = frameMs / 1000f;
        this.loop = loop;
        elapsed = 0;
        frame = 0;
        playing = true;
    }

    @Override
    protected void update(float dt) {
        super.update(dt);
        if (playing) {
            elapsed += dt;
            int count = frames == null ? 1 : frames.getFrameCount();
            while (playing && elapsed >= frameTime) {
                elapsed -= frameTime;
                if (frame + 1 < count) {
                    frame++;
                } else if (loop) {
                    frame = 0;
                } else {
                    playing = false;
                    onAnimationEnd();
                }
            }
        }
    }

    /** Called when a play without loop has shown its last frame. */
    protected void onAnimationEnd() {
    }

    public void resetState() {
        reset();
    }

    /** A disabled sprite takes no touches. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setShown(boolean shown) {
        setVisible(shown);
        setEnabled(shown);
    }

    @Override
    public boolean contains(float x, float y) {
        return enabled && super.contains(x, y);
    }
}
