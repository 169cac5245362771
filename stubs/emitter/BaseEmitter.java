package emitter;

import particle.Particle;

/** Stand-in for the 2D engine's particle emitter base: a shape at a position that places new particles. */
public abstract class BaseEmitter {
    protected float x, y;

    protected BaseEmitter(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Puts a new particle somewhere in the shape. */
    public abstract void emit(Particle p);
}
