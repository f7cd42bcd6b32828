/*
 * Request value holding a Config, two flags, two optional int arrays and an int, written as a
 * safe-parcel. An outer header encloses fields 1 to 6. Each scalar is preceded by a packed header
 * int, and each array is written inside its own header only when it is non-null. CREATOR is a
 * GetServiceRequestCreator.
 */
package gms.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import app.parcel.ParcelWriter;
import app.parcel.AbstractParcelable;

public class GetServiceRequest extends AbstractParcelable
{
    @RecentlyNonNull
    public static final Parcelable.Creator<GetServiceRequest> CREATOR;

    public GetServiceRequest(@RecentlyNonNull final Config account, final boolean allowAccountAccess, final boolean requireAccount, final int[] scopes, final int flags, final int[] extraScopes)
    {
        this.account = account;
        this.allowAccountAccess = allowAccountAccess;
        this.requireAccount = requireAccount;
        this.scopes = scopes;
        this.flags = flags;
        this.extraScopes = extraScopes;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull final Parcel parcel, final int n)
    {
        // The position returned here is closed by the last finishHeader call, so every field must
        // be written before that call.
        final int writeHeader = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.account, n, false);
        final boolean allowAccountAccess = this.allowAccountAccess;
        // 262146 is 0x00040002, whose low 16 bits give field id 2; 262147 and 262149 carry ids 3
        // and 5 the same way.
        parcel.writeInt(262146);
        parcel.writeInt(allowAccountAccess ? 1 : 0);
        final boolean requireAccount = this.requireAccount;
        parcel.writeInt(262147);
        parcel.writeInt(requireAccount ? 1 : 0);
        final int[] scopes = this.scopes;
        // A null array writes no header at all, so field 4 is absent from the parcel rather than
        // present and empty; field 6 below behaves the same way.
        if (scopes != null)
        {
            final int writeHeader2 = ParcelWriter.writeHeader(parcel, 4);
            parcel.writeIntArray(scopes);
            ParcelWriter.finishHeader(parcel, writeHeader2);
        }
        final int flags = this.flags;
        parcel.writeInt(262149);
        parcel.writeInt(flags);
        final int[] extraScopes = this.extraScopes;
        if (extraScopes != null)
        {
            final int writeHeader3 = ParcelWriter.writeHeader(parcel, 6);
            parcel.writeIntArray(extraScopes);
            ParcelWriter.finishHeader(parcel, writeHeader3);
        }
        ParcelWriter.finishHeader(parcel, writeHeader);
    }

    public final Config account;
    public final boolean allowAccountAccess;
    public final boolean requireAccount;
    public final int[] scopes;
    public final int flags;
    public final int[] extraScopes;

    static
    {
        CREATOR = new GetServiceRequestCreator();
    }
}
