package sprite;

import graphics.Drawable;
import textures.TextureFrames;

/**
 * Stand-in for the 2D engine's animated sprite: plays the tiles of its TextureFrames, once or in a
 * loop, and tells its listener when a one-shot play ends.
 */
public class AnimSprite extends Sprite {
    private AnimationListener listener;

    public AnimSprite(float x, float y, TextureFrames frames, Drawable buffer) {
        super(x, y, frames, buffer);
    }

    public void play(int frameMs, boolean loop, AnimationListener listener) {
        this.listener = listener;
        start(frameMs, loop);
    }

    @Override
    protected void onAnimationEnd() {
        if (listener != null) {
            listener.onFinished(this);
        }
    }
}
