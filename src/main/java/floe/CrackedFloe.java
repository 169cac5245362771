/*
 * A timed floe whose animation speeds up once its countdown nears its end; its radius is 95% of
 * the base value.
 */
package floe;

import com.evtalio.icebreakerplus.iceshape.IceShapeLayer;

public class CrackedFloe extends Floe {

    private boolean cracked = false;

    public CrackedFloe(IceShapeLayer shape) {
        super(0, 0, 0, shape, 2, 2);
        animate(100);
    }

    @Override
    protected void update(float dt) {
        super.update(dt);
        // Under half a second left, animate switches to 20; the flag stops this from repeating on
        // every later frame.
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
