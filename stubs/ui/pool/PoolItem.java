package ui.pool;

import pool.Pool;

/**
 * Stand-in for the 2D engine's pooled item: holds a value and goes back to its pool on recycle.
 */
public abstract class PoolItem {
    Pool pool;

    public abstract Object get();

    public void recycle() {
        if (pool != null) {
            Pool owner = pool;
            pool = null;
            owner.recycle(this);
        }
    }
}
