package sprite;

/**
 * Stand-in for the 2D engine's animation listener: told when a sprite's one-shot animation ends.
 */
public interface AnimationListener {
    void onFinished(AnimSprite sprite);
}
