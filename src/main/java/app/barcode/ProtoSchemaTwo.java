/*
 * A shared ObjectEncoder instance whose class initializer builds three Protobuf tag annotations in
 * order. Each is paired with a new HashMap and passed to GraphLinker.link, which returns the
 * builder for the next tag; the last goes to GraphRegistry.register. encode accepts only a
 * SchemaTwoMessage and an ObjectEncoderContext.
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
public final class ProtoSchemaTwo implements ObjectEncoder {
    /**
     * Created before the static block below runs, because static initializers run in source order.
     */
    public static final ProtoSchemaTwo INSTANCE = new ProtoSchemaTwo();

    // 依次构建字段标签 1 到 3
    static {
        AtProtobuf builder = AtProtobuf.builder();
        builder.tag(1);
        Protobuf tag = builder.build();
        HashMap map = new HashMap<>();
        // The builder returned by link receives tag 2, so these steps must keep their order.
        AtProtobuf builder1 = GraphLinker.link(tag, map, tag, map, 1);
        builder1.tag(2);
        Protobuf tag1 = builder1.build();
        HashMap map1 = new HashMap<>();
        AtProtobuf builder2 = GraphLinker.link(tag1, map1, tag1, map1, 1);
        builder2.tag(3);
        Protobuf tag2 = builder2.build();
        HashMap map2 = new HashMap<>();
        // Tag 3 is registered, not linked, which ends the chain.
        GraphRegistry.register(tag2, map2, tag2, map2);
    }

    @Override
    public final void encode(Object value, Object target) {
        // value must be a SchemaTwoMessage and target an ObjectEncoderContext, or the casts throw
        // ClassCastException.
        SchemaTwoMessage message = (SchemaTwoMessage) value;
        ObjectEncoderContext encodeTarget = (ObjectEncoderContext) target;
        throw null;
    }
}
