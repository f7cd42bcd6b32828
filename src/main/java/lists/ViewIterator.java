package lists;

import app.proto.LazyStringList;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only iterator over a LazyStringList.
 */
public final class ViewIterator implements Iterator<String> {
    private final LazyStringList list;
    private int next;

    public ViewIterator(LazyStringList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return next < list.size();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return (String) list.get(next++);
    }
}
