package modifier;

import particle.Particle;

/** Stand-in for the 2D engine's particle alpha modifier. */
public class AlphaModifier extends SpanModifier {
    public AlphaModifier(float from, float to, float fromTime, float toTime) {
        super(from, to, fromTime, toTime);
    }

    @Override
    protected void apply(Particle p, float value) {
        p.alpha = value;
    }
}
