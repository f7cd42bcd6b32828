package gms.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * The telemetry settings at the root: version 1, two flags 2 and 3, then ints 4 and 5.
 */
public final class Config extends AbstractParcelable {
    public static final Parcelable.Creator<Config> CREATOR = new ConfigCreator();

    public final int version;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int secondInt;
    public final int thirdInt;

    public Config(int version, boolean firstFlag, boolean secondFlag, int secondInt, int thirdInt) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.writeHeader(dest, 20293);
        dest.writeInt(262145);
        dest.writeInt(version);
        dest.writeInt(262146);
        dest.writeInt(firstFlag ? 1 : 0);
        dest.writeInt(262147);
        dest.writeInt(secondFlag ? 1 : 0);
        dest.writeInt(262148);
        dest.writeInt(secondInt);
        dest.writeInt(262149);
        dest.writeInt(thirdInt);
        ParcelWriter.finishHeader(dest, header);
    }
}
