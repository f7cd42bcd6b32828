/*
 * Carries a title, a subtitle and a score as mutable fields, written as parcel fields 2, 3 and 4;
 * TextRecordCreator is its CREATOR.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class TextRecord extends AbstractParcelable {

    public static final Parcelable.Creator<TextRecord> CREATOR = new TextRecordCreator();

    public String title;
    public String subtitle;
    public int score;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int t = ParcelWriter.writeHeader(parcel, 20293);
        // Numbering starts at 2; nothing is written as field 1.
        ParcelWriter.writeString(parcel, 2, this.title, false);
        ParcelWriter.writeString(parcel, 3, this.subtitle, false);
        // header of field 4 with a four-byte payload
        parcel.writeInt(262148);
        // 262148 above is 4 × 65536 + 4: four bytes, field 4.
        parcel.writeInt(this.score);
        ParcelWriter.finishHeader(parcel, t);
    }

    public TextRecord() {
    }

    public TextRecord(String s, String s2, int i) {
        this.title = s;
        this.subtitle = s2;
        this.score = i;
    }
}
