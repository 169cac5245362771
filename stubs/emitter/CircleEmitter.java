package emitter;

import particle.Particle;

/** Stand-in for the 2D engine's circle emitter: particles start on the circle of the radius around x, y. */
public class CircleEmitter extends BaseEmitter {
    private final float radius;

    public CircleEmitter(float x, float y, float radius) {
        super(x, y);
        this.radius = radius;
    }

    @Override
    public void emit(Particle p) {
        double a = Math.random() * 2 * Math.PI;
        p.x = x + radius * (float) Math.cos(a);
        p.y = y + radius * (float) Math.sin(a);
    }
}
