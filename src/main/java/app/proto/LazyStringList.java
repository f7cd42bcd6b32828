/*
 * List over a RawStringList: size, get, getRaw and getElements all go to the delegate, while
 * iterators are built over this list itself.
 */
package app.proto;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import lists.ViewIterator;
import lists.ViewListIterator;

public final class LazyStringList extends AbstractList implements RandomAccess, RawStringList {
    /**
     * The reference is held, not copied, so changes to the delegate show through this list.
     */
    public final RawStringList delegate;

    public LazyStringList(RawStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final RawStringList getView() {
        // Returns itself, since this object already serves as the view.
        return this;
    }

    @Override
    public final Object get(int i) {
        // get needs the delegate to be a RawStringArrayList; any other RawStringList fails this
        // cast with ClassCastException.
        return ((RawStringArrayList) this.delegate).get(i);
    }

    @Override
    public final List<?> getElements() {
        return this.delegate.getElements();
    }

    @Override
    public final Iterator<String> iterator() {
        return new ViewIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new ViewListIterator(this, i);
    }

    @Override
    public final Object getRaw(int i) {
        return this.delegate.getRaw(i);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
