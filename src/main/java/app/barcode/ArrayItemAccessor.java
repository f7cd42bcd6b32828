/*
 * Gives indexed access to one of two arrays of a zzbs, chosen once by kind at construction.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbs;

/**
 * Reads items from the source's array c when kind is 0, otherwise from its array d.
 */
public final class ArrayItemAccessor extends ItemAccessor {
    public final zzbs source;
    public final int kind;

    public ArrayItemAccessor(zzbs source, int kind) {
        super(source);

        this.kind = kind;
        switch (kind) {
            case 0:
                this.source = source;
                return;
            default:
                this.source = source;
                return;
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (kind) {
            case 0:
                // Nothing here checks bounds, so a position outside the array throws
                // ArrayIndexOutOfBoundsException.
                return source.c[position];
            // Any kind other than 0, such as 1 or -1, reads from d.
            default:
                return source.d[position];
        }
    }
}
