package sprite;

import textures.TextureFrames;
import widget.Marker;

/**
 * Stand-in for the 2D engine's marker sprite: a Marker built from a tiled region.
 */
public class MarkerSprite extends Marker {
    public MarkerSprite(float x, float y, TextureFrames frames) {
        super(x, y, frames);
    }
}
