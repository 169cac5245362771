package emitter;

import particle.Particle;

/** Stand-in for the 2D engine's rectangle emitter: particles start anywhere in a w x h rectangle centred on x, y. */
public class RectangleEmitter extends BaseEmitter {
    private final float width, height;

    public RectangleEmitter(float x, float y, float width, float height) {
        super(x, y);
        this.width = width;
        this.height = height;
    }

    @Override
    public void emit(Particle p) {
        p.x = x + ((float) Math.random() - 0.5f) * width;
        p.y = y + ((float) Math.random() - 0.5f) * height;
    }
}
