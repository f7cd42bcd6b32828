/*
 * Builds protobuf field descriptors for tags 3, 4 and 5 once at class initialization, linking the
 * first two through GraphLinker and handing the last to GraphRegistry. encode casts to ObjectStub
 * and ObjectEncoderContext.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class EncoderSpec4 implements ObjectEncoder {
    public static final EncoderSpec4 INSTANCE = new EncoderSpec4();

    // Registers the field tags 3 to 5.
    static {
        // The chain starts at tag 3, so no descriptor here carries tag 1 or 2.
        AtProtobuf builder = AtProtobuf.builder();
        builder.tag(3);
        Protobuf field = builder.build();
        // Each descriptor gets a new HashMap; no map is shared between tags.
        HashMap map = new HashMap<>();
        AtProtobuf builder1 = GraphLinker.link(field, map, field, map, 1);
        builder1.tag(4);
        Protobuf field1 = builder1.build();
        HashMap map1 = new HashMap<>();
        AtProtobuf builder2 = GraphLinker.link(field1, map1, field1, map1, 1);
        builder2.tag(5);
        Protobuf field2 = builder2.build();
        HashMap map2 = new HashMap<>();
        GraphRegistry.register(field2, map2, field2, map2);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ObjectStub record = (ObjectStub) obj;
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
