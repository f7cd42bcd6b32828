/*
 * Writes four ints and a long into a Parcel as fields 1 to 5, between writeHeader and
 * finishHeader. Each value is preceded by a header int written by hand.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class NumericParcel extends AbstractParcelable {
    public static final Parcelable.Creator<NumericParcel> CREATOR = new NumericParcelCreator();

    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    public final long timestamp;

    public NumericParcel(int left, int top, int right, int bottom, long timestamp) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.writeHeader(dest, 20293);
        int left = this.left;
        // Each header is 65536 × size + id, so 262145 to 262148 mark 4-byte ints with ids 1 to 4.
        dest.writeInt(262145);
        dest.writeInt(left);
        int top = this.top;
        dest.writeInt(262146);
        dest.writeInt(top);
        int right = this.right;
        dest.writeInt(262147);
        dest.writeInt(right);
        int bottom = this.bottom;
        dest.writeInt(262148);
        dest.writeInt(bottom);
        long timestamp = this.timestamp;
        // 524293 is 8 × 65536 + 5, because the long takes 8 bytes and has id 5.
        dest.writeInt(524293);
        dest.writeLong(timestamp);
        ParcelWriter.finishHeader(dest, header);
    }
}
