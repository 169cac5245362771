package floe;

import com.evtalio.icebreakerplus.iceshape.IceShapeLayer;

/**
 * An untimed floe that never expires by countdown; it animates at 150 and reports 95% of the base
 * radius.
 */
public class SlowFloe extends Floe {

    public SlowFloe(IceShapeLayer shape) {
        super(0, 0, 4, shape, 1,2);
        timed = false;
        animate(150);
    }

    @Override
    protected void update(float dt) {
        super.update(dt);
    }

    @Override
    public float getRadius() {
        return super.getRadius() * 0.95f;
    }
}
