package app.barcode;

import java.util.ListIterator;

/**
 * A list iterator over a list that cannot be changed.
 */
public abstract class ListIteratorBase implements ListIterator {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
