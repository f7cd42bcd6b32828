/*
 * Base type for remote models whose hashCode, toString and equals each work on three null values
 * rather than on instance state.
 */
package model.remote;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.mlkit_common.b_2;
import com.google.mlkit.common.sdkinternal.model.BaseModel;

import gms.client.ObjectEquality;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Objects;

public abstract class RemoteModel {
    // Both maps are created and discarded.
    static {
        new EnumMap<>(BaseModel.class);
        new EnumMap<>(BaseModel.class);
    }

    public RemoteModel() {
    }

    public int hashCode() {
        // Arrays.hashCode over three nulls is 31*31*31 = 29791, so every instance returns 29791.
        return Arrays.hashCode(new Object[]{null, null, null});
    }

    @RecentlyNonNull
    public String toString() {
        b_2 builder = new b_2("RemoteModel");
        builder.a("modelName", null);
        builder.a("baseModel", null);
        builder.a("modelType", null);
        return builder.toString();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RemoteModel)) {
            return false;
        }
        // The cast and null check run only after instanceof passes, so neither can fail here; the
        // result then depends only on the three equal(null, null) calls.
        Objects.requireNonNull((RemoteModel) obj);
        return ObjectEquality.equal(null, null) && ObjectEquality.equal(null, null) && ObjectEquality.equal(null, null);
    }
}
