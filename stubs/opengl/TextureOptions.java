package opengl;

/**
 * Stand-in for the 2D engine's texture filter and wrap options.
 */
public enum TextureOptions {
    DEFAULT
}
