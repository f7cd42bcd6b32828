package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbs;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a compact hash map by position; getItem picks what each position yields.
 */
public abstract class ItemAccessor implements Iterator {
    private final zzbs map;
    private final int expectedSize;
    private int position;

    protected ItemAccessor(zzbs map) {
        this.map = map;
        this.expectedSize = map.size();
    }

    public abstract Object getItem(int position);

    @Override
    public boolean hasNext() {
        return position < expectedSize;
    }

    @Override
    public Object next() {
        if (map.size() != expectedSize) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return getItem(position++);
    }
}
