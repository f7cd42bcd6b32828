package app.barcode;

import encoding.EncodeTarget;
import encoding.Encoder;
import proto.TagBuilder;

import java.util.HashMap;

/**
 * 按 Protobuf 字段标签编码的对象编码器
 */
public final class ProtoSchemaFive implements Encoder {
    /**
     * Static initialisers run in textual order, so INSTANCE exists before the tag block runs.
     */
    public static final ProtoSchemaFive INSTANCE = new ProtoSchemaFive();

    // 依次构建字段标签 1 到 6
    static {
        // Each tag is set on its builder before build(), so every built tag carries the number set
        // just above it. The built tags and maps are kept only in locals.
        TagBuilder builder = new TagBuilder(1);
        builder.tag = 1;
        ProtobufTag tag = builder.build();
        HashMap map = new HashMap<>();
        TagBuilder builder1 = DescriptorChain.next(tag, map, tag, map, 1);
        builder1.tag = 2;
        ProtobufTag tag1 = builder1.build();
        HashMap map1 = new HashMap<>();
        TagBuilder builder2 = DescriptorChain.next(tag1, map1, tag1, map1, 1);
        builder2.tag = 3;
        ProtobufTag tag2 = builder2.build();
        HashMap map2 = new HashMap<>();
        TagBuilder builder3 = DescriptorChain.next(tag2, map2, tag2, map2, 1);
        builder3.tag = 4;
        ProtobufTag tag3 = builder3.build();
        HashMap map3 = new HashMap<>();
        TagBuilder builder4 = DescriptorChain.next(tag3, map3, tag3, map3, 1);
        builder4.tag = 5;
        ProtobufTag tag4 = builder4.build();
        HashMap map4 = new HashMap<>();
        TagBuilder builder5 = DescriptorChain.next(tag4, map4, tag4, map4, 1);
        builder5.tag = 6;
        ProtobufTag tag5 = builder5.build();
        HashMap map5 = new HashMap<>();
        DescriptorChainEnd.finish(tag5, map5, tag5, map5);
    }

    @Override
    public final void encode(Object value, Object target) {
        // value must be a SchemaFiveMessage and target an EncodeTarget, or the casts throw
        // ClassCastException.
        SchemaFiveMessage message = (SchemaFiveMessage) value;
        EncodeTarget encodeTarget = (EncodeTarget) target;
        throw null;
    }
}
