package app.logging2;

import android.content.Context;

import app.barcode.DataTransportEncoder;
import app.barcode.LogEventData;
import app.barcode.LogEventEncoder;

import block.BlockTransform;

import com.google.firebase.encoders.proto.ProtobufEncoder;

/**
 * Sends each log event through the telemetry transport, written as protobuf by the encoders.
 */
public final class FirelogLoggingListener implements LoggingListener {
    public static final ProtobufEncoder ENCODER = ProtobufEncoder.builder()
            .registerEncoder(LogEvent.class, ConfigGroupEncoder.INSTANCE)
            .registerEncoder(ImageInfo.class, RecordHolderEncoder.INSTANCE)
            .registerEncoder(LogEventData.class, LogEventEncoder.INSTANCE)
            .build();

    public final DataTransportEncoder transport;

    public FirelogLoggingListener(Context context, LoggingOptions options) {
        this.transport = new DataTransportEncoder(context, options);
    }

    @Override
    public void onLog(LogEventSupplier loggingEvent) {
        transport.dispatch(new BlockTransform(loggingEvent.code, loggingEvent.event, ENCODER));
    }
}
