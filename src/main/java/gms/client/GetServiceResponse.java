/*
 * Response value with a Bundle, a Feature array, an int and a GetServiceRequest, written as fields
 * 1 to 4 inside one outer header. The no-argument constructor leaves all four at null or zero, and
 * CREATOR is a GetServiceResponseCreator.
 */
package gms.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcel.AbstractParcelable;

import common.Feature;

public final class GetServiceResponse extends AbstractParcelable
{
    public static final Parcelable.Creator<GetServiceResponse> CREATOR;

    public GetServiceResponse()
    {
    }

    public GetServiceResponse(final Bundle extras, final Feature[] features, final int version, final GetServiceRequest account)
    {
        this.extras = extras;
        this.features = features;
        this.version = version;
        this.account = account;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int i)
    {
        final int writeHeader = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.extras, false);
        ParcelWriter.writeParcelableArray(parcel, 2, this.features, i, false);
        final int version = this.version;
        // 262147 is 0x00040003, whose low 16 bits give field id 3, which sits between the array at
        // 2 and the request at 4.
        parcel.writeInt(262147);
        parcel.writeInt(version);
        ParcelWriter.writeParcelable(parcel, 4, this.account, i, false);
        ParcelWriter.finishHeader(parcel, writeHeader);
    }

    static
    {
        CREATOR = new GetServiceResponseCreator();
    }

    public Bundle extras;
    public Feature[] features;
    public int version;
    public GetServiceRequest account;
}
