/*
 * A timed floe that cannot be moved and pulses its alpha and scale in loops. Launched speed is
 * scaled down, and its animation speeds up once under a second remains.
 */
package floe;

import action.AlphaAction;
import action.LoopAction;
import action.SequenceAction;
import ui.action.ScaleToAction;
import com.evtalio.icebreakerplus.iceshape.IceShapeLayer;

public class FlashFloe extends Floe {

    private boolean flashed = false;

    public FlashFloe(IceShapeLayer shape) {
        // speedScale 0.7 turns setVelocity(10, 0) into velocityX 7, braked by -7 / 7.5 per second
        // with drag 5.
        super(0, 0, 3, shape, 2, 0);
        timed = true;
        movable = false;
        drag = 5;
        speedScale = 0.7f;

        animate(100);
    }

    @Override
    protected void update(float dt) {
        super.update(dt);

        final float remain = getRemainingTime();
        if (remain < 1.0f && !flashed) {
            flashed = true;
            animate(10);
        }
    }

    @Override
    public float getRadius() {
        return super.getRadius() * 0.95f;
    }

    @Override
    public void addEffects() {
        // Alpha runs 1 to 0.65 and back over 0.3 seconds each way, while scale runs 1 to 0.95 and
        // back over 0.5 seconds each way.
        attach(new LoopAction(
                new SequenceAction(new AlphaAction(0.3f, 1, 0.65f),
                new AlphaAction(0.3f, 0.65f, 1))));

        attach(new LoopAction(
                new SequenceAction(new ScaleToAction(0.5f, 1, 0.95f),
                new ScaleToAction(0.5f, 0.95f, 1))));
    }
}
