/*
 * Sets up protobuf tags 1 and 2 while the class initialises. Tag 1 is built from
 * AtProtobuf.builder(). Tag 2 is applied to the builder that GraphLinker.link derives from the
 * tag-1 annotation, an empty HashMap and the constant 2. Only the tag-2 annotation reaches
 * GraphRegistry.register, and the single INSTANCE is created after this setup.
 */
package app.logging2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ConfigSectionEncoder implements ObjectEncoder {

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

    public static final ConfigSectionEncoder INSTANCE = new ConfigSectionEncoder();

    @Override
    public void encode(Object root, Object target) {
        ConfigSection typedRoot = (ConfigSection) root;
        ObjectEncoderContext helpers = (ObjectEncoderContext) target;
        throw null;
    }
}
