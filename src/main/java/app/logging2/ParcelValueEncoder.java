/*
 * Builds six protobuf tag annotations, numbered 1 to 6, when the class loads, and exposes one
 * shared INSTANCE. Tag 1 comes from a fresh AtProtobuf builder. Tags 2 to 6 are each set on the
 * builder that GraphLinker.link returns for the previous annotation, a new empty HashMap and the
 * constant 2. Only the tag-6 annotation and its map reach GraphRegistry.register.
 */
package app.logging2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ParcelValueEncoder implements ObjectEncoder {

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
        AtProtobuf stage5 = GraphLinker.link(
                graph4, zMap4, graph4, zMap4, 2);
        stage5.tag(5);
        Protobuf graph5 = stage5.build();

        HashMap zMap5 = new HashMap();
        // The final link derives the tag-6 builder from graph5. Inserting a stage earlier shifts
        // which annotation this one starts from.
        AtProtobuf stage6 = GraphLinker.link(
                graph5, zMap5, graph5, zMap5, 2);
        stage6.tag(6);
        Protobuf graph6 = stage6.build();

        HashMap zMap6 = new HashMap();
        GraphRegistry.register(graph6, zMap6, graph6, zMap6);
    }

    public static final ParcelValueEncoder INSTANCE = new ParcelValueEncoder();

    @Override
    public void encode(Object root, Object target) {
        // Any root that is not a ParcelValue fails here with ClassCastException.
        ParcelValue typedRoot = (ParcelValue) root;
        ObjectEncoderContext helpers = (ObjectEncoderContext) target;
        throw null;
    }
}
