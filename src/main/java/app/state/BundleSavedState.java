/*
 * Parcelable saved state that adds a map from string keys to Bundles on top of the parent's super
 * state. writeToParcel writes the super state, an entry count, then the keys and the Bundles as
 * parallel arrays. The parcel constructor reads them back in that order and rebuilds the map,
 * pairing keys[i] with bundles[i].
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import androidx.collection.SimpleArrayMap;

import customview.AbstractSavedState;

public class BundleSavedState extends AbstractSavedState {
    /**
     * Both creation paths build through the parcel constructor; only the ClassLoaderCreator path
     * passes a class loader on to the superclass.
     */
    public static final Parcelable.Creator<BundleSavedState> CREATOR = new Parcelable.ClassLoaderCreator<BundleSavedState>() {
        @Override // android.os.Parcelable.Creator
        public BundleSavedState createFromParcel(Parcel parcel) {
            return new BundleSavedState(parcel, null, null);
        }

        @Override // android.os.Parcelable.Creator
        public BundleSavedState[] newArray(int i) {
            return new BundleSavedState[i];
        }

        @Override // android.os.Parcelable.ClassLoaderCreator
        public BundleSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new BundleSavedState(parcel, classLoader, null);
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    public BundleSavedState(Parcel parcel, ClassLoader classLoader, StateToken stateToken) {
        super(parcel, classLoader);
        // The count sizes both arrays; a parcel written with a different layout would misalign
        // keys and Bundles.
        int readInt = parcel.readInt();
        String[] keys = new String[readInt];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[readInt];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(keys[i], bundles[i]);
        }
    }

    @Override // customview.AbstractSavedState, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
        int size = this.states.size();
        parcel.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        // Index-based access keeps each key at the same position as its Bundle.
        for (int index = 0; index < size; index++) {
            keys[index] = this.states.keyAt(index);
            bundles[index] = this.states.valueAt(index);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("ExtendableSavedState{");
        // The identity hash in hex tells instances apart.
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" states=");
        builder.append(this.states);
        builder.append("}");
        return builder.toString();
    }
}
