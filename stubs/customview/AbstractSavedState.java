// Stand-in for androidx.customview's AbsSavedState (an AAR-only library) under the renamed name the
// code uses: a view's saved state that carries its parent's state first.
package customview;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractSavedState implements Parcelable {
    public final Parcelable superState;

    public AbstractSavedState(Parcelable superState) {
        this.superState = superState;
    }

    public AbstractSavedState(Parcel parcel, ClassLoader classLoader) {
        this.superState = parcel.readParcelable(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(superState, flags);
    }
}
