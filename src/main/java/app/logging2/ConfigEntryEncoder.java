/*
 * Builds protobuf tag annotations 1, 2 and 3 in its static initializer and exposes one shared
 * INSTANCE. Tag 1 comes directly from AtProtobuf.builder(). Tags 2 and 3 are set on builders that
 * GraphLinker.link returns from the previous annotation, a new empty HashMap and the constant 2.
 * Only the tag-3 annotation and its map are passed to GraphRegistry.register.
 */
package app.logging2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ConfigEntryEncoder implements ObjectEncoder {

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

    public static final ConfigEntryEncoder INSTANCE = new ConfigEntryEncoder();

    @Override
    public void encode(Object root, Object target) {
        ConfigEntry typedRoot = (ConfigEntry) root;
        ObjectEncoderContext helpers = (ObjectEncoderContext) target;
        throw null;
    }
}
