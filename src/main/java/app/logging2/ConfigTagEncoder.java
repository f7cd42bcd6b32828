/*
 * Builds two protobuf tag annotations, 1 and 2, at class load. The second builder comes from
 * GraphLinker.link applied to the first annotation, a new HashMap and 2, and is then tagged 2. The
 * tag-2 annotation and its map go to GraphRegistry.register. INSTANCE is the one shared encoder.
 */
package app.logging2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ConfigTagEncoder implements ObjectEncoder {

    static {
        AtProtobuf stage1 = AtProtobuf.builder();
        stage1.tag(1);
        Protobuf graph1 = stage1.build();

        HashMap zMap1 = new HashMap();
        AtProtobuf stage2 = GraphLinker.link(
                graph1, zMap1, graph1, zMap1, 2);
        stage2.tag(2);
        Protobuf graph2 = stage2.build();

        HashMap zMap2 = new HashMap();
        GraphRegistry.register(graph2, zMap2, graph2, zMap2);
    }

    public static final ConfigTagEncoder INSTANCE = new ConfigTagEncoder();

    @Override
    public void encode(Object root, Object target) {
        ConfigTag typedRoot = (ConfigTag) root;
        ObjectEncoderContext helpers = (ObjectEncoderContext) target;
        throw null;
    }
}
