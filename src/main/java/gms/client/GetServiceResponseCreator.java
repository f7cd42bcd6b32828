package gms.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import common.Feature;

/**
 * Reads GetServiceResponse: extras 1, features 2, version 3, request 4.
 */
public final class GetServiceResponseCreator implements Parcelable.Creator<GetServiceResponse> {
    @Override
    public GetServiceResponse createFromParcel(Parcel in) {
        int end = SafeParcelReader.r(in);
        Bundle extras = null;
        Feature[] features = null;
        int version = 0;
        GetServiceRequest account = null;
        while (in.dataPosition() < end) {
            int head = in.readInt();
            switch ((char) head) {
                case 1:
                    extras = SafeParcelReader.createBundle(in, head);
                    break;
                case 2:
                    features = SafeParcelReader.createTypedArray(in, head, Feature.CREATOR);
                    break;
                case 3:
                    version = SafeParcelReader.n(in, head);
                    break;
                case 4:
                    account = SafeParcelReader.createParcelable(in, head, GetServiceRequest.CREATOR);
                    break;
                default:
                    SafeParcelReader.q(in, head);
                    break;
            }
        }
        SafeParcelReader.j(in, end);
        return new GetServiceResponse(extras, features, version, account);
    }

    @Override
    public GetServiceResponse[] newArray(int size) {
        return new GetServiceResponse[size];
    }
}
