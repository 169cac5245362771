package timer;

/**
 * Stand-in for the 2D engine's timer: while added to the engine, onTick runs every duration seconds.
 */
public abstract class Timer {
    private final float duration;
    private float elapsed;

    protected Timer(float duration) {
        this.duration = duration;
    }

    /** Called by the engine each frame. */
    public void update(float dt) {
        elapsed += dt;
        while (elapsed >= duration) {
            elapsed -= duration;
            onTick();
        }
    }

    protected abstract void onTick();
}
