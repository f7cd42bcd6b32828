/*
 * Once, when the class initializes, builds descriptors for tags 1 and 2: tag 1 and its fresh
 * HashMap go to GraphLinker, tag 2 and another new map to GraphRegistry. INSTANCE serves as the
 * ObjectEncoder, and encode casts to StubRecordB.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class EncoderSpec3 implements ObjectEncoder {
    public static final EncoderSpec3 INSTANCE = new EncoderSpec3();

    // Registers the field tags 1 and 2.
    static {
        // The register call returns the builder for tag 2. Tag 2 is the last and goes through
        // GraphRegistry.
        AtProtobuf builder = AtProtobuf.builder();
        builder.tag(1);
        Protobuf field = builder.build();
        HashMap map = new HashMap<>();
        // The built descriptor and its map are each passed twice, filling both argument pairs.
        AtProtobuf builder1 = GraphLinker.link(field, map, field, map, 1);
        builder1.tag(2);
        Protobuf field1 = builder1.build();
        HashMap map1 = new HashMap<>();
        GraphRegistry.register(field1, map1, field1, map1);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Other types fail this cast with ClassCastException.
        StubRecordB record = (StubRecordB) obj;
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
