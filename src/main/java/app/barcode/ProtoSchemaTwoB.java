package app.barcode;

import encoding.EncodeTarget;
import encoding.Encoder;
import proto.TagBuilder;

import java.util.HashMap;

/**
 * 按 Protobuf 字段标签编码的对象编码器
 */
public final class ProtoSchemaTwoB implements Encoder {
    /**
     * Static initialisers run in textual order, so INSTANCE exists before the tag block runs.
     */
    public static final ProtoSchemaTwoB INSTANCE = new ProtoSchemaTwoB();

    // 依次构建字段标签 1 到 2
    static {
        TagBuilder builder = new TagBuilder(1);
        builder.tag = 1;
        ProtobufTag tag = builder.build();
        HashMap map = new HashMap<>();
        TagBuilder builder1 = DescriptorChain.next(tag, map, tag, map, 1);
        builder1.tag = 2;
        ProtobufTag tag1 = builder1.build();
        HashMap map1 = new HashMap<>();
        DescriptorChainEnd.finish(tag1, map1, tag1, map1);
    }

    @Override
    public final void encode(Object value, Object target) {
        // value must be a SchemaTwoBMessage and target an EncodeTarget, or the casts throw
        // ClassCastException.
        SchemaTwoBMessage message = (SchemaTwoBMessage) value;
        EncodeTarget encodeTarget = (EncodeTarget) target;
        throw null;
    }
}
