/*
 * Builds a single protobuf annotation with tag 1 when the class loads. It passes that annotation,
 * with a fresh empty HashMap, straight to GraphRegistry.register, with no GraphLinker.link step.
 * INSTANCE is the shared encoder, created afterwards.
 */
package app.logging2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ConfigKeyEncoder implements ObjectEncoder {

    static {
        AtProtobuf stage1 = AtProtobuf.builder();
        stage1.tag(1);
        Protobuf graph1 = stage1.build();

        HashMap zMap1 = new HashMap();
        GraphRegistry.register(graph1, zMap1, graph1, zMap1);
    }

    public static final ConfigKeyEncoder INSTANCE = new ConfigKeyEncoder();

    @Override
    public void encode(Object root, Object target) {
        ConfigKey typedRoot = (ConfigKey) root;
        ObjectEncoderContext helpers = (ObjectEncoderContext) target;
        throw null;
    }
}
