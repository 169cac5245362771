/*
 * A timed floe whose animation speeds up to 20 once under half a second of its countdown remains;
 * its radius is 95% of the base value.
 */
package floe;

import com.evtalio.icebreakerplus.iceshape.IceShapeLayer;

public class WeakFloe extends Floe {

    private boolean cracked = false;

    public WeakFloe(IceShapeLayer shape) {
        super(0, 0, 1, shape, 2, 3);
        animate(100);
    }

    @Override
    protected void update(float dt) {
        super.update(dt);
        if (getRemainingTime() < 0.5f && !cracked) {
            animate(20);
            cracked = true;
        }
    }

    @Override
    public float getRadius() {
        return super.getRadius() * 0.95f;
    }
}
