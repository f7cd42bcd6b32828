/*
 * Presents a zzbs's values as a Collection: size and clear go to the backing map, and iteration
 * uses the Map from a() when it is non-null, otherwise an ArrayItemAccessor.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbs;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValueCollection extends AbstractCollection {

    public final zzbs backingMap;

    public MapValueCollection(zzbs zzbs) {
        this.backingMap = zzbs;
    }

    @Override
    public final void clear() {
        // Clearing this view clears the backing map itself.
        this.backingMap.clear();
    }

    @Override
    public final Iterator iterator() {
        zzbs backingMap = this.backingMap;
        Map delegate = backingMap.a();
        if (delegate != null) {
            return delegate.values().iterator();
        }
        return new ArrayItemAccessor(backingMap, 1);
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
