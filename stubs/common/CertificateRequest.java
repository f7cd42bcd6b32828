// Stand-in for Play services' certificate lookup request: the package asked about.
package common;

import android.os.Parcel;

public final class CertificateRequest {
    public final String packageName;
    public final boolean allowTestKeys;

    public CertificateRequest(String packageName, boolean allowTestKeys) {
        this.packageName = packageName;
        this.allowTestKeys = allowTestKeys;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(allowTestKeys ? 1 : 0);
    }
}
