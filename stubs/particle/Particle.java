package particle;

/** Stand-in for the 2D engine's particle: one live particle of a ParticleSystem. */
public class Particle {
    public float x, y, vx, vy, rotation, age;
    public float scale = 1, alpha = 1;
    public boolean expired;
}
