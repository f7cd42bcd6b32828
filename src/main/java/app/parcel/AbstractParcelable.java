package app.parcel;

import android.os.Parcelable;

/**
 * Base of the parcelables written field by field through ParcelWriter.
 */
public abstract class AbstractParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
