/*
 * Holds a latitude and longitude pair and writes them into a Parcel as fields 1 and 2, between
 * writeHeader and finishHeader. Android unparcels it through CREATOR.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class DoublePairParcel extends AbstractParcelable {
    public static final Parcelable.Creator<DoublePairParcel> CREATOR = new DoublePairParcelCreator();

    public final double latitude;

    public final double longitude;

    public DoublePairParcel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.writeHeader(dest, 20293);
        double latitude = this.latitude;
        // 524289 is 8 × 65536 + 1: field id 1 sits in the low 16 bits and the double's 8 bytes sit
        // above.
        dest.writeInt(524289);
        dest.writeDouble(latitude);
        double longitude = this.longitude;
        dest.writeInt(524290);
        dest.writeDouble(longitude);
        ParcelWriter.finishHeader(dest, header);
    }
}
