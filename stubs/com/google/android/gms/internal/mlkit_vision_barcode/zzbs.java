// Stand-in for ML Kit's bundled compact hash map: keys in c, values in d, in insertion order.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public final class zzbs<K, V> {
    public Object[] c = new Object[4];
    public Object[] d = new Object[4];
    private int size;

    // The map the entries moved to, or null while they sit in the arrays.
    public Map<K, V> a() {
        return null;
    }

    public V put(K key, V value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(c[i], key)) {
                @SuppressWarnings("unchecked") V old = (V) d[i];
                d[i] = value;
                return old;
            }
        }
        if (size == c.length) {
            c = Arrays.copyOf(c, size * 2);
            d = Arrays.copyOf(d, size * 2);
        }
        c[size] = key;
        d[size] = value;
        size++;
        return null;
    }

    public void clear() {
        Arrays.fill(c, 0, size, null);
        Arrays.fill(d, 0, size, null);
        size = 0;
    }

    public int size() {
        return size;
    }
}
