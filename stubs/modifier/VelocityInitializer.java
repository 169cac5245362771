package modifier;

import particle.Particle;

/** Stand-in for the 2D engine's velocity initializer: a random velocity in the ranges, per second. */
public class VelocityInitializer extends ParticleModifier {
    private final float minVx, maxVx, minVy, maxVy;

    public VelocityInitializer(float minVx, float maxVx, float minVy, float maxVy) {
        this.minVx = minVx;
        this.maxVx = maxVx;
        this.minVy = minVy;
        this.maxVy = maxVy;
    }

    @Override
    public void init(Particle p) {
        p.vx = random(minVx, maxVx);
        p.vy = random(minVy, maxVy);
    }
}
