package modifier;

import particle.Particle;

/** Stand-in for the 2D engine's rotation initializer: a random starting rotation (degrees). */
public class RotationInitializer extends ParticleModifier {
    private final float min, max;

    public RotationInitializer(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void init(Particle p) {
        p.rotation = random(min, max);
    }
}
