package ui.pool;

import pool.Pool;

/**
 * Stand-in for the 2D engine's pool of PoolItems: display readies each item handed out and binds it
 * to the pool, so that its recycle returns it here.
 */
public abstract class ObjectPool extends Pool {
    protected ObjectPool(int capacity) {
        super(capacity);
    }

    @Override
    protected final void prepare(Object item) {
        display((PoolItem) item);
    }

    protected void display(PoolItem item) {
        item.pool = this;
    }
}
