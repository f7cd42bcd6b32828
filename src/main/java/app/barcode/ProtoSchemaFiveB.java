package app.barcode;

import encoding.EncodeTarget;
import encoding.Encoder;
import proto.TagBuilder;

import java.util.HashMap;

/**
 * 按 Protobuf 字段标签编码的对象编码器
 */
public final class ProtoSchemaFiveB implements Encoder {
    /**
     * Static initialisers run in textual order, so INSTANCE exists before the tag block runs.
     */
    public static final ProtoSchemaFiveB INSTANCE = new ProtoSchemaFiveB();

    // 依次构建字段标签 1 到 5
    static {
        // Each tag is set on its builder before build(), so every built tag carries its number.
        // The built tags and maps are kept only in locals.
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
        DescriptorChainEnd.finish(tag4, map4, tag4, map4);
    }

    @Override
    public final void encode(Object value, Object target) {
        // value must be an UnsupportedValueB and target an EncodeTarget, or the casts throw
        // ClassCastException.
        UnsupportedValueB unsupportedValueB = (UnsupportedValueB) value;
        EncodeTarget encodeTarget = (EncodeTarget) target;
        throw null;
    }
}
