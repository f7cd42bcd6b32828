/*
 * Builds eight protobuf tag annotations, numbered 1 to 8, in one static initializer, then creates
 * a shared INSTANCE. Tag 1 comes from a fresh AtProtobuf builder. Tags 2 through 8 are each set on
 * the builder that GraphLinker.link returns for the previous annotation, so graph1 feeds the tag-2
 * builder and graph7 feeds the tag-8 builder. Only graph8 and its map reach
 * GraphRegistry.register.
 */
package app.logging2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ConfigOptionEncoder implements ObjectEncoder {

    static {
        AtProtobuf stage1 = AtProtobuf.builder();
        stage1.tag(1);
        Protobuf graph1 = stage1.build();

        HashMap zMap1 = new HashMap();
        // Every link call receives the previous annotation twice, one new empty HashMap twice, and
        // the constant 2. The builder it returns then gets the next tag.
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
        AtProtobuf stage5 = GraphLinker.link(
                graph4, zMap4, graph4, zMap4, 2);
        stage5.tag(5);
        Protobuf graph5 = stage5.build();

        HashMap zMap5 = new HashMap();
        AtProtobuf stage6 = GraphLinker.link(
                graph5, zMap5, graph5, zMap5, 2);
        stage6.tag(6);
        Protobuf graph6 = stage6.build();

        HashMap zMap6 = new HashMap();
        AtProtobuf stage7 = GraphLinker.link(
                graph6, zMap6, graph6, zMap6, 2);
        stage7.tag(7);
        Protobuf graph7 = stage7.build();

        HashMap zMap7 = new HashMap();
        // This is the last link in the chain. Adding a stage means building graph9 from graph8 and
        // registering that one instead.
        AtProtobuf stage8 = GraphLinker.link(
                graph7, zMap7, graph7, zMap7, 2);
        stage8.tag(8);
        Protobuf graph8 = stage8.build();

        HashMap zMap8 = new HashMap();
        GraphRegistry.register(graph8, zMap8, graph8, zMap8);
    }

    public static final ConfigOptionEncoder INSTANCE = new ConfigOptionEncoder();

    @Override
    public void encode(Object root, Object target) {
        // Any root that is not a ConfigOption fails here with ClassCastException.
        ConfigOption typedRoot = (ConfigOption) root;
        ObjectEncoderContext helpers = (ObjectEncoderContext) target;
        throw null;
    }
}
