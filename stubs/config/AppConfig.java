package config;

/**
 * Stand-in for the 2D engine's display (camera): a fixed width and height in game units.
 */
public class AppConfig {
    private final float width;
    private final float height;

    public AppConfig(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getViewHeight() {
        return height;
    }
}
