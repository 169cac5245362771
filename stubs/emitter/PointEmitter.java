package emitter;

import particle.Particle;

/** Stand-in for the 2D engine's point emitter: every particle starts at the point. */
public class PointEmitter extends BaseEmitter {
    public PointEmitter(float x, float y) {
        super(x, y);
    }

    @Override
    public void emit(Particle p) {
        p.x = x;
        p.y = y;
    }
}
