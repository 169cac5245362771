package background;

import sprite.Widget;

/**
 * Stand-in for the 2D engine's sprite background: a widget drawn behind the scene's layers.
 */
public class SpriteBackground extends Widget {
    public SpriteBackground(Widget sprite) {
        super(0, 0);
        addChild(sprite);
    }
}
