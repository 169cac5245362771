package sprites;

import sprite.Sprite;
import textures.TextureFrames;

/**
 * Stand-in for the 2D engine's panel sprite: a sprite showing one tile (its state) of a tiled region.
 */
public class PanelSprite extends Sprite {
    public PanelSprite(float x, float y, TextureFrames frames) {
        super(x, y, frames);
    }
}
