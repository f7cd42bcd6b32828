/*
 * Builds eight protobuf field descriptors, tags 1 to 8, once during class initialization. Seven
 * pass through GraphLinker in tag order and the eighth goes to GraphRegistry, each with the
 * HashMap created just after it. INSTANCE is the shared ObjectEncoder, and its encode casts its
 * arguments to StubRecordD and ObjectEncoderContext.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class EncoderSpec8 implements ObjectEncoder {
    /**
     * Because it precedes the static block, INSTANCE is assigned before the eight descriptors are
     * built; moving the block above it would reverse that.
     */
    public static final EncoderSpec8 INSTANCE = new EncoderSpec8();

    // Registers the field tags 1 to 8.
    static {
        // Each register call hands back the builder for the following tag, so the chain fixes the
        // order and inserting a tag means rethreading it. Every tag gets its own fresh HashMap.
        // Tag 8, the last, goes through GraphRegistry.
        AtProtobuf builder = AtProtobuf.builder();
        builder.tag(1);
        Protobuf field = builder.build();
        HashMap map = new HashMap<>();
        // The built descriptor and its map fill both argument pairs, and the final argument is 1
        // at each of the seven links.
        AtProtobuf builder1 = GraphLinker.link(field, map, field, map, 1);
        builder1.tag(2);
        Protobuf field1 = builder1.build();
        HashMap map1 = new HashMap<>();
        AtProtobuf builder2 = GraphLinker.link(field1, map1, field1, map1, 1);
        builder2.tag(3);
        Protobuf field2 = builder2.build();
        HashMap map2 = new HashMap<>();
        AtProtobuf builder3 = GraphLinker.link(field2, map2, field2, map2, 1);
        builder3.tag(4);
        Protobuf field3 = builder3.build();
        HashMap map3 = new HashMap<>();
        AtProtobuf builder4 = GraphLinker.link(field3, map3, field3, map3, 1);
        builder4.tag(5);
        Protobuf field4 = builder4.build();
        HashMap map4 = new HashMap<>();
        AtProtobuf builder5 = GraphLinker.link(field4, map4, field4, map4, 1);
        builder5.tag(6);
        Protobuf field5 = builder5.build();
        HashMap map5 = new HashMap<>();
        AtProtobuf builder6 = GraphLinker.link(field5, map5, field5, map5, 1);
        builder6.tag(7);
        Protobuf field6 = builder6.build();
        HashMap map6 = new HashMap<>();
        AtProtobuf builder7 = GraphLinker.link(field6, map6, field6, map6, 1);
        builder7.tag(8);
        Protobuf field7 = builder7.build();
        HashMap map7 = new HashMap<>();
        // GraphRegistry receives the tag 8 descriptor and map7, again in both pairs.
        GraphRegistry.register(field7, map7, field7, map7);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // An obj that is not a StubRecordD throws ClassCastException at this cast.
        StubRecordD record = (StubRecordD) obj;
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
