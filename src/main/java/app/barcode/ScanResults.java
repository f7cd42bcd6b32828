/*
 * Bundles a TextBundle, two strings and four arrays into one Parcel header block as fields 1 to 7,
 * in the order the constructor takes them.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class ScanResults extends AbstractParcelable {
    public static final Parcelable.Creator<ScanResults> CREATOR = new app.proto.CompositeParcelCreator();
    /**
     * TextBundle is the type app.barcode.SevenFieldCreator builds from seven string fields.
     */
    public final TextBundle reference;
    public final String name;
    public final String description;
    /**
     * ParsedCode elements are the type TwoFieldCreator builds from an int and a string.
     */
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
        int start = ParcelWriter.writeHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, this.reference, flags, false);
        ParcelWriter.writeString(dest, 2, this.name, false);
        ParcelWriter.writeString(dest, 3, this.description, false);
        // Parcelable arrays go through writeParcelableArray with the caller's flags, while the
        // plain String array at field 6 uses writeStringArray, which takes no flags.
        ParcelWriter.writeParcelableArray(dest, 4, this.entries, flags, false);
        ParcelWriter.writeParcelableArray(dest, 5, this.settings, flags, false);
        ParcelWriter.writeStringArray(dest, 6, this.items, false);
        ParcelWriter.writeParcelableArray(dest, 7, this.metadata, flags, false);
        ParcelWriter.finishHeader(dest, start);
    }
}
