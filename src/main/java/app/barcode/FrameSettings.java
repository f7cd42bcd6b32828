/*
 * Holds eight immutable values and serializes them into a Parcel as fields 1 to 8 inside one
 * header block opened by ParcelWriter.writeHeader and closed by finishHeader.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class FrameSettings extends AbstractParcelable {
    public static final Parcelable.Creator<FrameSettings> CREATOR = new FrameSettingsCreator();
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final int left;
    public final int top;
    public final boolean enabled;
    public final String region;

    public FrameSettings(int x, int y, int width, int height, int left, int top, boolean enabled, String region) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.enabled = enabled;
        this.region = region;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.writeHeader(dest, 20293);
        // Each header packs a four-byte size with the field id.
        dest.writeInt(262145);
        dest.writeInt(this.x);
        // Worked example: 262146 is 4 × 65536 + 2, a four-byte size in the high half and field id
        // 2 in the low 16 bits, which a (char) cast like SevenFieldCreator's extracts; each
        // writeInt pair is header then value.
        dest.writeInt(262146);
        dest.writeInt(this.y);
        dest.writeInt(262147);
        dest.writeInt(this.width);
        dest.writeInt(262148);
        dest.writeInt(this.height);
        dest.writeInt(262149);
        dest.writeInt(this.left);
        dest.writeInt(262150);
        dest.writeInt(this.top);
        dest.writeInt(262151);
        // The boolean goes out as a four-byte int, 1 for true and 0 for false, under header 262151
        // for field 7.
        dest.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeString(dest, 8, this.region, false);
        ParcelWriter.finishHeader(dest, start);
    }
}
