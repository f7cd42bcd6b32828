/*
 * Encodes a LogEventData as three fields, logEventKey, eventCount and inferenceDurationStats. The
 * FieldDescriptors are built once in the static initializer, each pairing a field name with a
 * Protobuf annotation whose tag is 1, 2 or 3. encode adds the three values to the
 * ObjectEncoderContext in that tag order.
 */
package app.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    /**
     * In protobuf output a field is identified by its tag, not its name. Changing a tag number
     * changes the wire format, while the name string matters to name-based encoders such as JSON.
     */
    public static final FieldDescriptor LOG_EVENT_KEY;
    public static final FieldDescriptor EVENT_COUNT;
    public static final FieldDescriptor INFERENCE_DURATION_STATS;

    static {
        AtProtobuf builder = AtProtobuf.builder();
        builder.tag(1);
        Protobuf logEventKeyTag = builder.build();
        HashMap map1 = new HashMap();
        map1.put(logEventKeyTag.annotationType(), logEventKeyTag);
        LOG_EVENT_KEY = FieldDescriptor.builder("logEventKey").withProperty(logEventKeyTag).build();
        AtProtobuf builder1 = AtProtobuf.builder();
        builder1.tag(2);
        Protobuf eventCountTag = builder1.build();
        HashMap map2 = new HashMap();
        map2.put(eventCountTag.annotationType(), eventCountTag);
        EVENT_COUNT = FieldDescriptor.builder("eventCount").withProperty(eventCountTag).build();
        AtProtobuf builder2 = AtProtobuf.builder();
        builder2.tag(3);
        Protobuf inferenceDurationStatsTag = builder2.build();
        HashMap map3 = new HashMap();
        map3.put(inferenceDurationStatsTag.annotationType(), inferenceDurationStatsTag);
        INFERENCE_DURATION_STATS = FieldDescriptor.builder("inferenceDurationStats").withProperty(inferenceDurationStatsTag).build();
    }

    @Override
    public final void encode(Object logEventData, Object objectEncoderContext) throws IOException {
        LogEventData eventData = (LogEventData) logEventData;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        context.add(LOG_EVENT_KEY, eventData.logEventKey);
        context.add(EVENT_COUNT, eventData.eventCount);
        context.add(INFERENCE_DURATION_STATS, eventData.inferenceDurationStats);
    }
}
