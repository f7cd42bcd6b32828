package gms.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads GetServiceRequest: Config 1, flags 2 and 3, scopes 4, flags 5, extra scopes 6.
 */
public final class GetServiceRequestCreator implements Parcelable.Creator<GetServiceRequest> {
    @Override
    public GetServiceRequest createFromParcel(Parcel in) {
        int end = SafeParcelReader.r(in);
        Config account = null;
        boolean allowAccountAccess = false;
        boolean requireAccount = false;
        int[] scopes = null;
        int flags = 0;
        int[] extraScopes = null;
        while (in.dataPosition() < end) {
            int head = in.readInt();
            switch ((char) head) {
                case 1:
                    account = SafeParcelReader.createParcelable(in, head, Config.CREATOR);
                    break;
                case 2:
                    allowAccountAccess = SafeParcelReader.k(in, head);
                    break;
                case 3:
                    requireAccount = SafeParcelReader.k(in, head);
                    break;
                case 4:
                    scopes = SafeParcelReader.createIntArray(in, head);
                    break;
                case 5:
                    flags = SafeParcelReader.n(in, head);
                    break;
                case 6:
                    extraScopes = SafeParcelReader.createIntArray(in, head);
                    break;
                default:
                    SafeParcelReader.q(in, head);
                    break;
            }
        }
        SafeParcelReader.j(in, end);
        return new GetServiceRequest(account, allowAccountAccess, requireAccount, scopes, flags, extraScopes);
    }

    @Override
    public GetServiceRequest[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
