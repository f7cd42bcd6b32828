/*
 * Turns BlockTransform records into byte-array events and sends them through a sender picked by
 * the configured event type. The constructor initializes TransportHost, gets a SenderFactory for
 * the default upload destination and wraps two SenderLoader providers, built with 2 and 3. The
 * JSON provider is created only when that destination lists the "json" encoding. dispatch reads
 * the event type on each call, so a config change takes effect on the next event.
 */
package app.barcode;

import android.content.Context;

import app.logging2.LoggingOptions;

import block.BlockTransform;
import com.google.android.datatransport.Priority;
import destination.UploadDestination;
import lazy.LazyValue;
import provide.ValueProvider;
import runtime.TransportHost;
import supply.SenderLoader;
import transport.EventSender;
import transport.PayloadEncoding;
import transport.SenderFactory;
import transport.SimpleEvent;
import transport.TransportEvent;

public final class DataTransportEncoder implements EventSink {
    public final ValueProvider<EventSender<byte[]>> defaultTransport;
    public final LoggingOptions configProvider;
    /**
     * Stays null when the destination does not support JSON; dispatch checks for this.
     */
    public ValueProvider<EventSender<byte[]>> jsonTransport;


    public DataTransportEncoder(Context context, LoggingOptions config) {
        this.configProvider = config;
        UploadDestination destination = UploadDestination.DEFAULT;
        // TransportHost is initialized with the context before getInstance is called on the next
        // line.
        TransportHost.initialize(context);
        SenderFactory factory = TransportHost.getInstance().newFactory(destination);
        if (UploadDestination.SUPPORTED_ENCODINGS.contains(new PayloadEncoding("json"))) {
            this.jsonTransport = new LazyValue(new SenderLoader(factory, 2));
        }
        this.defaultTransport = new LazyValue(new SenderLoader(factory, 3));
    }

    /**
     * The same event type is passed into serialization. A code of 0 gives
     * TransportEvent.of(bytes); any other code gives a SimpleEvent with a null first argument and
     * default priority.
     */
    public static TransportEvent<byte[]> encodeEvent(LoggingOptions config, BlockTransform blockTransform) {
        int mode = config.getFirelogEventType();
        int code = blockTransform.code;
        byte[] bytes = blockTransform.toByteArray(mode,  false);
        if (code == 0) {
            return TransportEvent.of(bytes);
        }
        return new SimpleEvent(null, bytes, Priority.DEFAULT);
    }

    @Override
    public final void dispatch(BlockTransform blockTransform) {
        int mode = this.configProvider.getFirelogEventType();
        ValueProvider transport = null;
        if (mode == 0) {
            transport = this.jsonTransport;
            if (transport == null) {
                // With event type 0 and no JSON sender, the event is dropped without error.
                return;
            }
        }else{
            transport = this.defaultTransport;
        }
        ((EventSender) transport.get()).send(encodeEvent(this.configProvider, blockTransform));
    }
}
