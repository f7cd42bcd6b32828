/*
 * Holds six ints, a flag and a label and writes them to a Parcel as one headed record. The ints
 * and the flag are written by hand as a header word followed by the value, using ids 2 to 8. The
 * label goes through ParcelWriter as id 9.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcel.AbstractParcelable;

/**
 * 位置字段对象
 */
public final class MixedParcelData extends AbstractParcelable {
    /**
     * A reader must read ids 2 to 8 as ints, with id 8 nonzero meaning true, and id 9 as the
     * label.
     */
    public static final Parcelable.Creator<MixedParcelData> CREATOR = new MixedParcelDataCreator();

    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public int fourthInt;
    public int fifthInt;
    public int sixthInt;
    public boolean flag;
    public String label;

    public MixedParcelData() {
    }

    public MixedParcelData(int firstInt, int secondInt, int thirdInt, int fourthInt, int fifthInt, int sixthInt, boolean flag, String label) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.fourthInt = fourthInt;
        this.fifthInt = fifthInt;
        this.sixthInt = sixthInt;
        this.flag = flag;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.writeHeader(parcel, 20293);
        int firstInt = this.firstInt;
        // 262146 equals (4 << 16) | 2: the low 16 bits give field id 2, as read by the char cast
        // in the creators, and the high half is 4, the size of the int that follows.
        parcel.writeInt(262146);
        parcel.writeInt(firstInt);
        int secondInt = this.secondInt;
        parcel.writeInt(262147);
        parcel.writeInt(secondInt);
        int thirdInt = this.thirdInt;
        parcel.writeInt(262148);
        parcel.writeInt(thirdInt);
        int fourthInt = this.fourthInt;
        parcel.writeInt(262149);
        parcel.writeInt(fourthInt);
        int fifthInt = this.fifthInt;
        parcel.writeInt(262150);
        parcel.writeInt(fifthInt);
        int sixthInt = this.sixthInt;
        parcel.writeInt(262151);
        parcel.writeInt(sixthInt);
        // A boolean is written as the int 1 or 0. Its header 262152 equals (4 << 16) | 8, so it is
        // field 8.
        int flagValue = this.flag ? 1 : 0;
        parcel.writeInt(262152);
        parcel.writeInt(flagValue);
        // The label follows the fixed-size ints and is written last before the record is closed.
        ParcelWriter.writeString(parcel, 9, this.label, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
