/*
 * Builds descriptors for tags 1, 2 and 3 a single time, when the class initializes: two pass
 * through GraphLinker and the third reaches GraphRegistry, each beside a new HashMap. encode casts
 * its arguments to StubRecordF and ObjectEncoderContext.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class EncoderSpec5 implements ObjectEncoder {
    /**
     * Java runs static initializers in order, so INSTANCE exists before the chain below is built.
     */
    public static final EncoderSpec5 INSTANCE = new EncoderSpec5();

    // Registers the field tags 1 to 3.
    static {
        // Each register call returns the builder for the next tag. Tag 3, the last, goes through
        // GraphRegistry.
        AtProtobuf builder = AtProtobuf.builder();
        builder.tag(1);
        Protobuf field = builder.build();
        HashMap map = new HashMap<>();
        // Both argument pairs get the same descriptor and map, and 1 is the last argument of every
        // link call.
        AtProtobuf builder1 = GraphLinker.link(field, map, field, map, 1);
        builder1.tag(2);
        Protobuf field1 = builder1.build();
        HashMap map1 = new HashMap<>();
        AtProtobuf builder2 = GraphLinker.link(field1, map1, field1, map1, 1);
        builder2.tag(3);
        Protobuf field2 = builder2.build();
        HashMap map2 = new HashMap<>();
        GraphRegistry.register(field2, map2, field2, map2);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        StubRecordF record = (StubRecordF) obj;
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
