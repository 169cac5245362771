package pool;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the 2D engine's object pool: hands out a recycled item, or a new one when none is
 * free.
 */
public abstract class Pool {
    private final List<Object> free;

    protected Pool(int capacity) {
        free = new ArrayList<>(capacity);
    }

    /** Makes a new item. */
    protected abstract Object obtain();

    public Object obtainPoolItem() {
        Object item = free.isEmpty() ? obtain() : free.remove(free.size() - 1);
        prepare(item);
        return item;
    }

    /** Readies an item being handed out. */
    protected void prepare(Object item) {
    }

    public void recycle(Object item) {
        free.add(item);
    }
}
