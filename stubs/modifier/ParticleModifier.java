package modifier;

import particle.Particle;

/** Stand-in for the 2D engine's particle modifier base: sets up each new particle and changes it on each update. */
public abstract class ParticleModifier {
    public void init(Particle p) {
    }

    public void update(Particle p) {
    }

    static float random(float min, float max) {
        return min + (float) Math.random() * (max - min);
    }
}
