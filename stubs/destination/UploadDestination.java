// Stand-in for DataTransport's CCT destination. Only the proto encoding can be written here.
package destination;

import java.util.Collections;
import java.util.Set;

import transport.PayloadEncoding;

public final class UploadDestination {
    public static final UploadDestination DEFAULT = new UploadDestination("cct");
    public static final Set<PayloadEncoding> SUPPORTED_ENCODINGS = Collections.singleton(new PayloadEncoding("proto"));

    public final String name;

    public UploadDestination(String name) {
        this.name = name;
    }
}
