/*
 * An untimed floe that never expires by countdown, so it stays until removed by other means; its
 * radius is 95% of the base value.
 */
package floe;

import com.evtalio.icebreakerplus.iceshape.IceShapeLayer;

public class HeavyFloe extends Floe {

    public HeavyFloe(IceShapeLayer shape) {
        super(0, 0, 5, shape, 1, 3);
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
