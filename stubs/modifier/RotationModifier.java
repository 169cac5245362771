package modifier;

import particle.Particle;

/** Stand-in for the 2D engine's particle rotation modifier (degrees). */
public class RotationModifier extends SpanModifier {
    public RotationModifier(float from, float to, float fromTime, float toTime) {
        super(from, to, fromTime, toTime);
    }

    @Override
    protected void apply(Particle p, float value) {
        p.rotation = value;
    }
}
