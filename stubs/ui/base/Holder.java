package ui.base;

import ui.pool.PoolItem;

/**
 * Stand-in for the 2D engine's pool holder: the pooled item wrapping one value.
 */
public class Holder extends PoolItem {
    private final Object value;

    public Holder(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
