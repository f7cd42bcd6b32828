// Stand-in for DataTransport's TransportRuntime. The upload server cannot be had: sent events are
// kept here, in order, with their transport name, encoding and bytes.
package runtime;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import destination.UploadDestination;
import transport.EventSender;
import transport.PayloadEncoding;
import transport.PayloadTransformer;
import transport.SenderFactory;

public final class TransportHost {
    private static TransportHost instance;

    public final Context context;
    public final List<Sent> sent = Collections.synchronizedList(new ArrayList<>());

    private TransportHost(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new TransportHost(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public static synchronized TransportHost getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public SenderFactory newFactory(UploadDestination destination) {
        return new SenderFactory() {
            @Override
            public <T> EventSender<T> getTransport(String name, Class<T> type, PayloadEncoding encoding, PayloadTransformer<T, byte[]> transformer) {
                return event -> sent.add(new Sent(destination.name, name, encoding, event.getCode(), transformer.apply(event.getPayload())));
            }
        };
    }

    public static final class Sent {
        public final String destination;
        public final String name;
        public final PayloadEncoding encoding;
        public final Integer code;
        public final byte[] bytes;

        Sent(String destination, String name, PayloadEncoding encoding, Integer code, byte[] bytes) {
            this.destination = destination;
            this.name = name;
            this.encoding = encoding;
            this.code = code;
            this.bytes = bytes;
        }
    }
}
