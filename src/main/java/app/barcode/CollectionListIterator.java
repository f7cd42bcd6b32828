/*
 * Walks a zzcc list in both directions with a cursor that sits between elements, checked against
 * the size taken at construction.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcc;

import java.util.NoSuchElementException;

public final class CollectionListIterator extends ListIteratorBase {

    public final int size;

    public int cursor;

    public final zzcc list;

    public CollectionListIterator(zzcc collection, int i) {
        int size = collection.size();
        // An index equal to size is accepted and gives an iterator at the end: with size 3 and
        // index 3, hasNext is false and previous returns get(2).
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(com.google.android.gms.internal.mlkit_vision_barcode.a_2.f(i, size, "index"));
        } else {
            // size is fixed here, so later growth of the list is not seen by hasNext.
            this.size = size;
            this.cursor = i;
            this.list = collection;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return this.list.get(this.cursor++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return this.list.get(--this.cursor);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }
}
