package app.barcode;

import encoding.EncodeTarget;
import encoding.Encoder;
import proto.TagBuilder;

import java.util.HashMap;

/**
 * 按 Protobuf 字段标签编码的对象编码器
 */
public final class ProtoSchemaThree implements Encoder {
    /**
     * Static initialisers run in textual order, so INSTANCE exists before the tag block runs.
     */
    public static final ProtoSchemaThree INSTANCE = new ProtoSchemaThree();

    // 依次构建字段标签 1 到 3
    static {
        // Each tag is set on its builder before build(); the built tags and maps are kept only in
        // locals.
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
        DescriptorChainEnd.finish(tag2, map2, tag2, map2);
    }

    @Override
    public final void encode(Object value, Object target) {
        // value must be a SchemaThreeMessage and target an EncodeTarget, or the casts throw
        // ClassCastException.
        SchemaThreeMessage message = (SchemaThreeMessage) value;
        EncodeTarget encodeTarget = (EncodeTarget) target;
        throw null;
    }
}
