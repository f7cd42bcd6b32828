// Stand-in for Play services' certificate query: a package and the certificate bytes to check.
package com.google.android.gms.common;

import android.os.Parcel;

public final class d_2 {
    public final String packageName;
    public final byte[] certificate;

    public d_2(String packageName, byte[] certificate) {
        this.packageName = packageName;
        this.certificate = certificate;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeByteArray(certificate);
    }
}
