/*
 * Chains three protobuf tag annotations, numbered 1 to 3, when the class loads. The first builder
 * is created directly. The second and third come from GraphLinker.link, each given the prior
 * annotation and a fresh HashMap twice, plus 2. The last annotation and its map go to
 * GraphRegistry.register, and a single INSTANCE is shared.
 */
package app.logging2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ConfigFieldEncoder implements ObjectEncoder {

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
        AtProtobuf stage3 = GraphLinker.link(
                graph2, zMap2, graph2, zMap2, 2);
        stage3.tag(3);
        Protobuf graph3 = stage3.build();

        HashMap zMap3 = new HashMap();
        GraphRegistry.register(graph3, zMap3, graph3, zMap3);
    }

    public static final ConfigFieldEncoder INSTANCE = new ConfigFieldEncoder();

    @Override
    public void encode(Object root, Object target) {
        // Any root that is not a ConfigField fails here with ClassCastException.
        ConfigField typedRoot = (ConfigField) root;
        ObjectEncoderContext helpers = (ObjectEncoderContext) target;
        throw null;
    }
}
