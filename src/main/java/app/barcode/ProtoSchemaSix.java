/*
 * A shared ObjectEncoder instance whose class initializer builds Protobuf field-tag annotations
 * one after another. For each tag, an AtProtobuf builder is given the tag number and built, and
 * the result goes with a new HashMap to GraphLinker.link. The builder that link returns is used
 * for the next tag, and the last tag and map go to GraphRegistry.register. encode accepts only a
 * StubHashKey and an ObjectEncoderContext.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

/**
 * 按 Protobuf 字段标签编码的对象编码器
 */
public final class ProtoSchemaSix implements ObjectEncoder {
    /**
     * Static initializers run in source order, so this instance exists before the tag-building
     * block below runs.
     */
    public static final ProtoSchemaSix INSTANCE = new ProtoSchemaSix();

    // 依次构建字段标签 1 到 6
    static {
        AtProtobuf builder = AtProtobuf.builder();
        builder.tag(1);
        Protobuf tag = builder.build();
        HashMap map = new HashMap<>();
        // The same tag and map are passed twice. The returned builder carries the chain on to tag
        // 2, so changing the order of these steps changes which tag is linked to which.
        AtProtobuf builder1 = GraphLinker.link(tag, map, tag, map, 1);
        builder1.tag(2);
        Protobuf tag1 = builder1.build();
        HashMap map1 = new HashMap<>();
        AtProtobuf builder2 = GraphLinker.link(tag1, map1, tag1, map1, 1);
        builder2.tag(3);
        Protobuf tag2 = builder2.build();
        HashMap map2 = new HashMap<>();
        AtProtobuf builder3 = GraphLinker.link(tag2, map2, tag2, map2, 1);
        builder3.tag(4);
        Protobuf tag3 = builder3.build();
        HashMap map3 = new HashMap<>();
        AtProtobuf builder4 = GraphLinker.link(tag3, map3, tag3, map3, 1);
        builder4.tag(5);
        Protobuf tag4 = builder4.build();
        HashMap map4 = new HashMap<>();
        AtProtobuf builder5 = GraphLinker.link(tag4, map4, tag4, map4, 1);
        builder5.tag(6);
        Protobuf tag5 = builder5.build();
        HashMap map5 = new HashMap<>();
        // Tag 6 ends the chain through register rather than link, so no further builder is made.
        GraphRegistry.register(tag5, map5, tag5, map5);
    }

    @Override
    public final void encode(Object value, Object target) {
        // value must be a StubHashKey and target an ObjectEncoderContext, or the casts throw
        // ClassCastException.
        StubHashKey stubHashKey = (StubHashKey) value;
        ObjectEncoderContext encodeTarget = (ObjectEncoderContext) target;
        throw null;
    }
}
