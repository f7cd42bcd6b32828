package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.a_2;
import app.parcel.c_2;

/**
 * Parcelable scan result: five strings and two nested FrameSettings, written as fields 1 to 7.
 */
public final class ScanResult extends a_2 {
    public static final Parcelable.Creator<ScanResult> CREATOR = new ScanResultCreator();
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
        int start = c_2.i(dest, 20293);
        // Field ids 1 to 7 follow constructor order; a reader matches fields by id, not by
        // position.
        c_2.e(dest, 1, this.name, false);
        c_2.e(dest, 2, this.symbology, false);
        c_2.e(dest, 3, this.encoding, false);
        c_2.e(dest, 4, this.format, false);
        c_2.e(dest, 5, this.raw, false);
        // The nested frames get the caller's flags passed through unchanged.
        c_2.d(dest, 6, this.primary, flags, false);
        c_2.d(dest, 7, this.secondary, flags, false);
        c_2.j(dest, start);
    }
}
