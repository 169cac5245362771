package modifier;

import particle.Particle;

/** Stand-in for the 2D engine's scale initializer: a random starting scale. */
public class ScaleInitializer extends ParticleModifier {
    private final float min, max;

    public ScaleInitializer(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void init(Particle p) {
        p.scale = random(min, max);
    }
}
