/*
 * An untimed floe that never expires by countdown; it animates at 200 and reports 95% of the base
 * radius.
 */
package floe;

import com.evtalio.icebreakerplus.iceshape.IceShapeLayer;

public class PlainFloe extends Floe {

    public PlainFloe(IceShapeLayer shape) {
        super(0, 0, 6, shape, 1, 1);
        timed = false;

        animate(200);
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
