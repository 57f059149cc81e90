/*
 * Thread-safe because each method locks the instance. offer drops the item and returns false once
 * capacity items are waiting, and poll returns null when the queue is empty.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A FIFO queue that holds at most capacity items; offer refuses more.
 */
public final class BoundedQueue<T> {
    public final int capacity;
    private final ArrayDeque<T> items;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
        this.items = new ArrayDeque<>(capacity);
    }

    public synchronized boolean offer(T item) {
        if (items.size() >= capacity) {
            return false;
        }
        items.addLast(item);
        return true;
    }

    public synchronized T poll() {
        return items.pollFirst();
    }

    public synchronized int size() {
        return items.size();
    }
}
