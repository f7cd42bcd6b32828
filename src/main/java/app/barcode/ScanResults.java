package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.a_2;
import app.parcel.c_2;

/**
 * Parcelable batch of results: a TextBundle, two strings, three typed arrays and a string array,
 * written as fields 1 to 7.
 */
public final class ScanResults extends a_2 {
    public static final Parcelable.Creator<ScanResults> CREATOR = new BatchResultCreator();
    public final TextBundle reference;
    public final String name;
    public final String description;
    public final ParsedCode[] entries;
    public final IntTextParcel[] settings;
    public final String[] items;
    public final ExtraRecord[] metadata;

    public ScanResults(TextBundle reference, String name, String description, ParsedCode[] entries, IntTextParcel[] settings, String[] items, ExtraRecord[] metadata) {
        this.reference = reference;
        this.name = name;
        this.description = description;
        this.entries = entries;
        this.settings = settings;
        this.items = items;
        this.metadata = metadata;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = c_2.i(dest, 20293);
        // The field ids must stay paired with these values, because a reader matches fields by id.
        c_2.d(dest, 1, this.reference, flags, false);
        c_2.e(dest, 2, this.name, false);
        c_2.e(dest, 3, this.description, false);
        // The caller's flags are passed to every element array as well as to the nested bundle.
        c_2.g(dest, 4, this.entries, flags, false);
        c_2.g(dest, 5, this.settings, flags, false);
        c_2.f(dest, 6, this.items, false);
        c_2.g(dest, 7, this.metadata, flags, false);
        c_2.j(dest, start);
    }
}
