package texture;

/**
 * Stand-in for the 2D engine's texture pixel format.
 */
public enum TextureFormat {
    DEFAULT
}
