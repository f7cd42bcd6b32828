// Stand-in for ML Kit's bundled immutable list.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;

public final class zzcc<E> extends AbstractList<E> {
    private final Object[] elements;

    public zzcc(Collection<? extends E> elements) {
        this.elements = elements.toArray();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }

    @Override
    public String toString() {
        return Arrays.toString(elements);
    }
}
