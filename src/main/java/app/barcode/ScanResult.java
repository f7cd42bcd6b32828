/*
 * Groups five strings and two FrameSettings and writes them to a Parcel as fields 1 to 7 in
 * declaration order, inside one header block.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class ScanResult extends AbstractParcelable {
    /**
     * This CREATOR comes from the app.proto package, not from the same-named
     * app.barcode.SevenFieldCreator in this document, which builds TextBundle instead.
     */
    public static final Parcelable.Creator<ScanResult> CREATOR = new app.proto.SevenFieldCreator();
    public final String name;
    public final String symbology;
    public final String encoding;
    public final String format;
    public final String raw;
    public final FrameSettings primary;
    public final FrameSettings secondary;

    public ScanResult(String name, String symbology, String encoding, String format, String raw, FrameSettings primary, FrameSettings secondary) {
        this.name = name;
        this.symbology = symbology;
        this.encoding = encoding;
        this.format = format;
        this.raw = raw;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.writeHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.name, false);
        ParcelWriter.writeString(dest, 2, this.symbology, false);
        ParcelWriter.writeString(dest, 3, this.encoding, false);
        ParcelWriter.writeString(dest, 4, this.format, false);
        ParcelWriter.writeString(dest, 5, this.raw, false);
        // The caller's flags are forwarded to both nested FrameSettings writes; fields 6 and 7
        // keep their ids whatever primary or secondary holds.
        ParcelWriter.writeParcelable(dest, 6, this.primary, flags, false);
        ParcelWriter.writeParcelable(dest, 7, this.secondary, flags, false);
        ParcelWriter.finishHeader(dest, start);
    }
}
