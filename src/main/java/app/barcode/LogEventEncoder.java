package app.barcode;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encodes three fields with descriptors built once, when the class loads.
 */
public final class LogEventEncoder implements encoding.Encoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final encoding.FieldDescriptor LOG_EVENT_KEY;
    public static final encoding.FieldDescriptor EVENT_COUNT;
    public static final encoding.FieldDescriptor INFERENCE_DURATION_STATS;

    static {
        // Each descriptor gets its own builder and map, unlike the chained steps in the other
        // encoders. The name string must match the field it labels.
        shared.CryptoResult builder = new shared.CryptoResult(1);
        builder.tag = 1;
        ProtobufTag logEventKeyTag = builder.build();
        HashMap map1 = new HashMap();
        // The map is keyed by annotation type, so a second put of the same type replaces the
        // first.
        map1.put(logEventKeyTag.annotationType(), logEventKeyTag);
        LOG_EVENT_KEY = new encoding.FieldDescriptor("logEventKey", AnnotationSupport.propertiesOf(map1), null);
        shared.CryptoResult builder1 = new shared.CryptoResult(1);
        builder1.tag = 2;
        ProtobufTag eventCountTag = builder1.build();
        HashMap map2 = new HashMap();
        map2.put(eventCountTag.annotationType(), eventCountTag);
        EVENT_COUNT = new encoding.FieldDescriptor("eventCount", AnnotationSupport.propertiesOf(map2), null);
        shared.CryptoResult builder2 = new shared.CryptoResult(1);
        builder2.tag = 3;
        ProtobufTag inferenceDurationStatsTag = builder2.build();
        HashMap map3 = new HashMap();
        map3.put(inferenceDurationStatsTag.annotationType(), inferenceDurationStatsTag);
        INFERENCE_DURATION_STATS = new encoding.FieldDescriptor("inferenceDurationStats", AnnotationSupport.propertiesOf(map3), null);
    }

    @Override
    public final void encode(Object logEventData, Object objectEncoderContext) throws IOException {
        LogEventData eventData = (LogEventData) logEventData;
        encoding.EncodeTarget context = (encoding.EncodeTarget) objectEncoderContext;
        // The add calls follow tag order 1, 2, 3. An IOException from any add propagates, and
        // fields after it are not added.
        context.add(LOG_EVENT_KEY, eventData.logEventKey);
        context.add(EVENT_COUNT, eventData.eventCount);
        context.add(INFERENCE_DURATION_STATS, eventData.inferenceDurationStats);
    }
}
