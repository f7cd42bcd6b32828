/*
 * Writes a LogEvent as a two-field protobuf message. The static block builds tag annotations 1 and
 * 2, getting the second builder from GraphLinker.link, and passes the tag-2 annotation to
 * GraphRegistry.register. It then binds eventType to tag 1 and imageInfo to tag 2 as
 * FieldDescriptors. encode adds both fields to the context in that order.
 */
package app.logging2;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class ConfigGroupEncoder implements ObjectEncoder {
    public static final FieldDescriptor EVENT_TYPE;
    public static final FieldDescriptor IMAGE_INFO;

    static {
        AtProtobuf stage1 = AtProtobuf.builder();
        stage1.tag(1);
        Protobuf graph1 = stage1.build();

        HashMap zMap1 = new HashMap();
        AtProtobuf stage2 = GraphLinker.link(
                graph1, zMap1, graph1, zMap1, 2);
        stage2.tag(2);
        Protobuf graph2 = stage2.build();

        HashMap zMap2 = new HashMap();
        GraphRegistry.register(graph2, zMap2, graph2, zMap2);
        // The attached Protobuf annotation sets the number the field is written under, so
        // eventType goes out as 1 and imageInfo as 2.
        EVENT_TYPE = FieldDescriptor.builder("eventType").withProperty(graph1).build();
        IMAGE_INFO = FieldDescriptor.builder("imageInfo").withProperty(graph2).build();
    }

    public static final ConfigGroupEncoder INSTANCE = new ConfigGroupEncoder();

    @Override
    public void encode(Object root, Object target) throws IOException {
        // Null passes this cast; a non-LogEvent root throws ClassCastException.
        LogEvent typedRoot = (LogEvent) root;
        ObjectEncoderContext helpers = (ObjectEncoderContext) target;
        // A null root gets past the cast but fails here with NullPointerException when the field
        // is read.
        helpers.add(EVENT_TYPE, typedRoot.eventType);
        helpers.add(IMAGE_INFO, typedRoot.imageInfo);
    }
}
