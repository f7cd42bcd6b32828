package app.proto;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A repeated field: a list that can be changed only while it is mutable.
 */
public abstract class ProtoList<T> extends AbstractList<T> implements RandomAccess {
    public boolean mutable = true;

    public final boolean isModifiable() {
        return mutable;
    }

    public abstract ProtoList<T> mutableCopyWithCapacity(int capacity);

    protected final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    // The copy made of a shared list when its first element is added.
    protected static <T> List<T> copyOf(List<T> list, int capacity) {
        List<T> copy = new ArrayList<>(Math.max(capacity, list.size()));
        copy.addAll(list);
        return copy;
    }
}
