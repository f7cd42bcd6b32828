package agent.runtime;

import java.util.Iterator;

/** The batches of an EventQueue, one after another. */
public final class EventQueue$ValueIterator implements Iterator<ProbeBatch> {
    private final Iterator<ProbeBatch> values;

    EventQueue$ValueIterator(Iterator<ProbeBatch> values) {
        this.values = values;
    }

    @Override
    public boolean hasNext() {
        return values.hasNext();
    }

    @Override
    public ProbeBatch next() {
        return values.next();
    }
}
