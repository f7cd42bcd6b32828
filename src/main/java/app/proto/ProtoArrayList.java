package app.proto;

import java.util.ArrayList;
import java.util.List;

/**
 * A repeated field of messages or Strings.
 */
public final class ProtoArrayList<T> extends ProtoList<T> {
    public static final ProtoArrayList EMPTY = new ProtoArrayList<>(new ArrayList<>(0), false);

    private final List<T> elements;

    public ProtoArrayList(List<T> elements, boolean mutable) {
        this.elements = elements;
        this.mutable = mutable;
    }

    @Override
    public ProtoArrayList<T> mutableCopyWithCapacity(int capacity) {
        return new ProtoArrayList<>(copyOf(elements, capacity), true);
    }

    @Override
    public T get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public T set(int index, T element) {
        ensureMutable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, T element) {
        ensureMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public T remove(int index) {
        ensureMutable();
        modCount++;
        return elements.remove(index);
    }
}
