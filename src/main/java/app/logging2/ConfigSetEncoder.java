/*
 * Builds protobuf tag annotations 1 to 4 when the class loads and exposes one shared INSTANCE. The
 * tag-1 builder is new. Tags 2, 3 and 4 are each set on the builder that GraphLinker.link returns
 * for the previous annotation, a fresh HashMap and the constant 2. The tag-4 annotation is then
 * handed to GraphRegistry.register.
 */
package app.logging2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ConfigSetEncoder implements ObjectEncoder {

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
        AtProtobuf stage4 = GraphLinker.link(
                graph3, zMap3, graph3, zMap3, 2);
        stage4.tag(4);
        Protobuf graph4 = stage4.build();

        HashMap zMap4 = new HashMap();
        GraphRegistry.register(graph4, zMap4, graph4, zMap4);
    }

    public static final ConfigSetEncoder INSTANCE = new ConfigSetEncoder();

    @Override
    public void encode(Object root, Object target) {
        // Any root that is not a ConfigSet fails here with ClassCastException.
        ConfigSet typedRoot = (ConfigSet) root;
        ObjectEncoderContext helpers = (ObjectEncoderContext) target;
        throw null;
    }
}
