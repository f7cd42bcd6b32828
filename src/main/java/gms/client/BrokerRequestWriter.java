package gms.client;

import android.os.Parcel;

import app.parcel.ParcelWriter;

/**
 * Writes a BrokerRequest: service id 1, calling package 2.
 */
public final class BrokerRequestWriter {
    private BrokerRequestWriter() {
    }

    public static void write(BrokerRequest request, Parcel parcel, int flags) {
        int header = ParcelWriter.writeHeader(parcel, 20293);
        // header of field 1 with a four-byte payload
        parcel.writeInt(262145);
        parcel.writeInt(request.serviceId);
        ParcelWriter.writeString(parcel, 2, request.callingPackage, false);
        ParcelWriter.finishHeader(parcel, header);
    }
}
