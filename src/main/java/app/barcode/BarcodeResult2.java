/*
 * Holds one barcode result as public mutable fields and writes it to a Parcel as numbered fields 2
 * to 18, which BarcodeResultCreator reads back by the same numbers. Ints, strings, the Point
 * array, nested parcelables and the byte array each get their own field number, and the
 * no-argument constructor leaves every field at its Java default.
 */
package app.barcode;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class BarcodeResult2 extends AbstractParcelable {

    public static final Parcelable.Creator<BarcodeResult2> CREATOR = new BarcodeResultCreator();

    public int number;
    public String text;
    public byte[] payload;
    public String code;
    public int level;
    public Point[] points;
    public boolean enabled;
    public double ratio;
    public IntTextParcel owner;
    public ParsedCode detail;
    public StringPairParcelable summary;
    public TextRecord textRecord;
    public LinkRecord extra;
    public DoublePairParcel region;
    public CompositeParcelable badge;
    public ScanResults extraDetail;
    public TextFieldsParcel meta;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // t is handed back to finishHeader at the end, so every field write must sit between these
        // two calls.
        int t = ParcelWriter.writeHeader(parcel, 20293);
        // header of field 2 with a four-byte payload
        parcel.writeInt(262146);
        // 262146 is 4 × 65536 + 2; the creator casts each header to char, keeping the low 16 bits,
        // 2, as the field number.
        parcel.writeInt(this.number);
        ParcelWriter.writeString(parcel, 3, this.text, false);
        ParcelWriter.writeString(parcel, 4, this.code, false);
        // header of field 5 with a four-byte payload
        parcel.writeInt(262149);
        parcel.writeInt(this.level);
        ParcelWriter.writeParcelableArray(parcel, 6, this.points, i, false);
        ParcelWriter.writeParcelable(parcel, 7, this.owner, i, false);
        ParcelWriter.writeParcelable(parcel, 8, this.detail, i, false);
        ParcelWriter.writeParcelable(parcel, 9, this.summary, i, false);
        ParcelWriter.writeParcelable(parcel, 10, this.textRecord, i, false);
        ParcelWriter.writeParcelable(parcel, 11, this.extra, i, false);
        ParcelWriter.writeParcelable(parcel, 12, this.region, i, false);
        ParcelWriter.writeParcelable(parcel, 13, this.badge, i, false);
        ParcelWriter.writeParcelable(parcel, 14, this.extraDetail, i, false);
        ParcelWriter.writeParcelable(parcel, 15, this.meta, i, false);
        // The byte array goes in as field 16 although it is declared third, so write order follows
        // field numbers, not declaration order.
        ParcelWriter.writeByteArray(parcel, 16, this.payload, false);
        // header of field 17 with a four-byte payload
        parcel.writeInt(262161);
        parcel.writeInt(this.enabled ? 1 : 0);
        // header of field 18 with an eight-byte payload
        parcel.writeInt(524306);
        // 524306 above is 8 × 65536 + 18, the double's eight bytes over field number 18.
        parcel.writeDouble(this.ratio);
        ParcelWriter.finishHeader(parcel, t);
    }

    public BarcodeResult2() {
    }

    /**
     * Parameters run in field-number order 2 to 18, the order the creator passes them; swapping
     * two same-typed ones, such as the two Strings, would compile yet cross text and code.
     */
    public BarcodeResult2(int i, String s, String str, int i3, Point[] pointArr, IntTextParcel barcodeResultObject, ParsedCode displayCorners, StringPairParcelable documentStringEntries, TextRecord documentStringPair, LinkRecord url, DoublePairParcel wifi, CompositeParcelable sms, ScanResults geoPoint, TextFieldsParcel email, byte[] bArr, boolean enabled, double d) {
        this.number = i;
        this.text = s;
        this.payload = bArr;
        this.code = str;
        this.level = i3;
        this.points = pointArr;
        this.enabled = enabled;
        this.ratio = d;
        this.owner = barcodeResultObject;
        this.detail = displayCorners;
        this.summary = documentStringEntries;
        this.textRecord = documentStringPair;
        this.extra = url;
        this.region = wifi;
        this.badge = sms;
        this.extraDetail = geoPoint;
        this.meta = email;
    }
}
