package modifier;

import particle.Particle;

/** Stand-in for the 2D engine's span modifier base: moves a value from..to while the particle's age is in fromTime..toTime. */
public abstract class SpanModifier extends ParticleModifier {
    private final float from, to, fromTime, toTime;

    protected SpanModifier(float from, float to, float fromTime, float toTime) {
        this.from = from;
        this.to = to;
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    @Override
    public void update(Particle p) {
        if (p.age >= fromTime && p.age <= toTime) {
            apply(p, from + (to - from) * (p.age - fromTime) / (toTime - fromTime));
        }
    }

    protected abstract void apply(Particle p, float value);
}
