package modifier;

import particle.Particle;

/** Stand-in for the 2D engine's expire modifier: a particle ends once it is lifetime seconds old. */
public class ExpireModifier extends ParticleModifier {
    private final float lifetime;

    public ExpireModifier(float lifetime) {
        this.lifetime = lifetime;
    }

    @Override
    public void update(Particle p) {
        if (p.age >= lifetime) {
            p.expired = true;
        }
    }
}
