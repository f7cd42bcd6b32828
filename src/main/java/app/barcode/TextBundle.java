package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * Seven Strings, ids 1 to 7, read back by SevenFieldCreator.
 */
public final class TextBundle extends AbstractParcelable {
    public static final Parcelable.Creator<TextBundle> CREATOR = new SevenFieldCreator();

    public final String[] texts;

    public TextBundle(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        this.texts = new String[]{first, second, third, fourth, fifth, sixth, seventh};
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.writeHeader(dest, 20293);
        for (int i = 0; i < texts.length; i++) {
            ParcelWriter.writeString(dest, i + 1, texts[i], false);
        }
        ParcelWriter.finishHeader(dest, header);
    }
}
