package agent.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The queued event batches by event id, in insertion order. Beyond the capacity, or once older
 * than the expiry, a batch the removable test accepts is dropped and handed to the removal
 * callback.
 */
public final class EventQueue implements Iterable<ProbeBatch> {
    private final int capacity;
    private final long expiryNanos;
    private final Function1 removable;
    private final Function1 onRemoved;
    private final LinkedHashMap<String, ProbeBatch> entries;
    private final Map<String, Long> touched = new HashMap<>();

    public EventQueue(int capacity, long expiryNanos, Function1 removable, Function1 onRemoved, boolean accessOrder) {
        this.capacity = capacity;
        this.expiryNanos = expiryNanos;
        this.removable = removable;
        this.onRemoved = onRemoved;
        this.entries = new LinkedHashMap<>(16, 0.75f, accessOrder);
    }

    public synchronized ProbeBatch get(String eventId) {
        return entries.get(eventId);
    }

    public synchronized void put(String eventId, ProbeBatch batch) {
        entries.put(eventId, batch);
        long now = System.nanoTime();
        touched.put(eventId, now);
        Iterator<Map.Entry<String, ProbeBatch>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ProbeBatch> entry = iterator.next();
            boolean expired = now - touched.get(entry.getKey()) > expiryNanos;
            if ((entries.size() > capacity || expired) && Boolean.TRUE.equals(removable.invoke(entry.getValue()))) {
                iterator.remove();
                touched.remove(entry.getKey());
                onRemoved.invoke(entry.getValue());
            }
        }
    }

    /** Iterates over a snapshot of the batches, so the queue may change meanwhile. */
    @Override
    public synchronized Iterator<ProbeBatch> iterator() {
        return new EventQueue$ValueIterator(new ArrayList<>(entries.values()).iterator());
    }
}
