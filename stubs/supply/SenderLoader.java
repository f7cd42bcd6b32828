// Stand-in for ML Kit's transport loader: kind 2 is the json transport, any other kind the proto one.
package supply;

import app.barcode.ByteArrayIdentity;
import app.barcode.ByteArrayTransform;
import provide.ValueProvider;
import transport.EventSender;
import transport.PayloadEncoding;
import transport.SenderFactory;

public final class SenderLoader implements ValueProvider<EventSender<byte[]>> {
    private final SenderFactory factory;
    private final int kind;

    public SenderLoader(SenderFactory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventSender<byte[]> get() {
        return factory.getTransport("mlkit", byte[].class, new PayloadEncoding(kind == 2 ? "json" : "proto"),
                kind == 2 ? ByteArrayIdentity.INSTANCE : ByteArrayTransform.INSTANCE);
    }
}
