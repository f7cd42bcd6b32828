/*
 * Holds five mutable values and writes them into one Parcel header block as field ids 2 to 6.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class ParcelValue extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelValue> CREATOR = new ValueCreator();
    public int value;
    public int width;
    public int height;
    public long scale;
    public int depth;

    public ParcelValue(int value, int width, int height, long scale, int depth) {
        this.value = value;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.depth = depth;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is later handed to finishHeader, so every field write sits
        // between the two calls.
        int start = ParcelWriter.writeHeader(dest, 20293);
        // Each header packs the value size in bytes with the field id.
        dest.writeInt(262146);
        dest.writeInt(this.value);
        dest.writeInt(262147);
        dest.writeInt(this.width);
        dest.writeInt(262148);
        dest.writeInt(this.height);
        // The long gets its own header, 524293 = 8 × 65536 + 5: an eight-byte size for field 5,
        // matching writeLong.
        dest.writeInt(524293);
        dest.writeLong(this.scale);
        dest.writeInt(262150);
        dest.writeInt(this.depth);
        ParcelWriter.finishHeader(dest, start);
    }
}
