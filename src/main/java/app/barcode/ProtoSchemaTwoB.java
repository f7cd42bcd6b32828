/*
 * A shared ObjectEncoder instance whose class initializer builds two Protobuf tag annotations. The
 * first is paired with a new HashMap and passed to GraphLinker.link, whose returned builder makes
 * tag 2; that tag and its map then go to GraphRegistry.register. encode accepts only a
 * SchemaTwoBMessage and an ObjectEncoderContext.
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
public final class ProtoSchemaTwoB implements ObjectEncoder {
    /**
     * Created before the static block below runs, because static initializers run in source order.
     */
    public static final ProtoSchemaTwoB INSTANCE = new ProtoSchemaTwoB();

    // 依次构建字段标签 1 到 2
    static {
        AtProtobuf builder = AtProtobuf.builder();
        builder.tag(1);
        Protobuf tag = builder.build();
        HashMap map = new HashMap<>();
        AtProtobuf builder1 = GraphLinker.link(tag, map, tag, map, 1);
        builder1.tag(2);
        Protobuf tag1 = builder1.build();
        HashMap map1 = new HashMap<>();
        // Tag 2 is registered, not linked, which ends the chain.
        GraphRegistry.register(tag1, map1, tag1, map1);
    }

    @Override
    public final void encode(Object value, Object target) {
        // value must be a SchemaTwoBMessage and target an ObjectEncoderContext, or the casts throw
        // ClassCastException.
        SchemaTwoBMessage message = (SchemaTwoBMessage) value;
        ObjectEncoderContext encodeTarget = (ObjectEncoderContext) target;
        throw null;
    }
}
