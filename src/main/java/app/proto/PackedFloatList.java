package app.proto;

import java.util.ArrayList;
import java.util.List;

/**
 * A repeated float field.
 */
public final class PackedFloatList extends ProtoList<Float> implements FloatSequence {
    public static final PackedFloatList EMPTY = new PackedFloatList(new ArrayList<>(0), false);

    private final List<Float> elements;

    public PackedFloatList(List<Float> elements, boolean mutable) {
        this.elements = elements;
        this.mutable = mutable;
    }

    public void addFloat(float value) {
        add(value);
    }

    @Override
    public PackedFloatList mutableCopyWithCapacity(int capacity) {
        return new PackedFloatList(copyOf(elements, capacity), true);
    }

    @Override
    public Float get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public Float set(int index, Float element) {
        ensureMutable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, Float element) {
        ensureMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public Float remove(int index) {
        ensureMutable();
        modCount++;
        return elements.remove(index);
    }
}
