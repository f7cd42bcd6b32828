/*
 * Once at class initialization, builds protobuf field descriptors for tags 1 to 4, each next to a
 * new HashMap; tags 1 to 3 pass through GraphLinker and tag 4 through GraphRegistry. encode casts
 * its arguments to StubEquality and ObjectEncoderContext.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class EncoderSpec9 implements ObjectEncoder {
    /**
     * Static initializers run top to bottom, so INSTANCE is set before the descriptors are built.
     */
    public static final EncoderSpec9 INSTANCE = new EncoderSpec9();

    // Registers the field tags 1 to 4.
    static {
        // Each register call returns the builder for the following tag, so the chain fixes the
        // order. Tag 4, the last, goes through GraphRegistry.
        AtProtobuf builder = AtProtobuf.builder();
        builder.tag(1);
        Protobuf field = builder.build();
        HashMap map = new HashMap<>();
        // Every link call gets the descriptor and map in both pairs and 1 as the last argument.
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
        GraphRegistry.register(field3, map3, field3, map3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Objects of another type throw ClassCastException at this cast.
        StubEquality record = (StubEquality) obj;
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
