/*
 * Acts as the ObjectEncoder for ConfigData values. Its static initializer builds Protobuf tag
 * annotations 1 to 7 as a chain. Only the first uses a fresh AtProtobuf builder; each later one is
 * set on the builder GraphLinker.link returns. The seventh is handed to GraphRegistry.register.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ConfigEncoder implements ObjectEncoder {
    /**
     * The encoder has no fields, so one shared instance serves all callers. It is created before
     * the static block, because static initializers run in textual order.
     */
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    // Builds the protobuf tags 1 to 7 of the encoded fields.
    static {
        AtProtobuf builder = AtProtobuf.builder();
        builder.tag(1);
        Protobuf tag1 = builder.build();
        HashMap map1 = new HashMap();
        // Each link call gets the tag just built and its new empty map twice, with 1 as the last
        // argument. The next tag number is then set on the builder it returns.
        AtProtobuf builder1 = GraphLinker.link(tag1, map1, tag1, map1, 1);
        builder1.tag(2);
        Protobuf tag2 = builder1.build();
        HashMap map2 = new HashMap();
        AtProtobuf builder2 = GraphLinker.link(tag2, map2, tag2, map2, 1);
        builder2.tag(3);
        Protobuf tag3 = builder2.build();
        HashMap map3 = new HashMap();
        AtProtobuf builder3 = GraphLinker.link(tag3, map3, tag3, map3, 1);
        builder3.tag(4);
        Protobuf tag4 = builder3.build();
        HashMap map4 = new HashMap();
        AtProtobuf builder4 = GraphLinker.link(tag4, map4, tag4, map4, 1);
        builder4.tag(5);
        Protobuf tag5 = builder4.build();
        HashMap map5 = new HashMap();
        AtProtobuf builder5 = GraphLinker.link(tag5, map5, tag5, map5, 1);
        builder5.tag(6);
        Protobuf tag6 = builder5.build();
        HashMap map6 = new HashMap();
        AtProtobuf builder6 = GraphLinker.link(tag6, map6, tag6, map6, 1);
        builder6.tag(7);
        Protobuf tag7 = builder6.build();
        HashMap map7 = new HashMap();
        GraphRegistry.register(tag7, map7, tag7, map7);
    }

    @Override
    public final void encode(Object configData, Object target) {
        ConfigData configData2 = (ConfigData) configData;
        ObjectEncoderContext target2 = (ObjectEncoderContext) target;
        throw null;
    }
}
