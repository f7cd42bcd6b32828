/*
 * Writes an ImageInfo as a seven-field protobuf message. The static initializer builds tag
 * annotations 1 to 7, each after the first taken from GraphLinker.link on the previous one with a
 * fresh HashMap and the constant 2. It hands the tag-7 annotation to GraphRegistry.register, then
 * binds each ImageInfo field name to one annotation as a FieldDescriptor. encode reads the seven
 * fields in tag order and adds each to the encoder context.
 */
package app.logging2;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class RecordHolderEncoder implements ObjectEncoder {
    /**
     * Each descriptor pairs a field name with the Protobuf annotation of one tag. The static block
     * below assigns them, in declaration order, tags 1 through 7.
     */
    public static final FieldDescriptor IMAGE_FORMAT;
    public static final FieldDescriptor IMAGE_SOURCE;
    public static final FieldDescriptor IMAGE_BYTE_SIZE;
    public static final FieldDescriptor IMAGE_HEIGHT;
    public static final FieldDescriptor IMAGE_WIDTH;
    public static final FieldDescriptor DURATION_MS;
    public static final FieldDescriptor ROTATION_DEGREES;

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
        GraphRegistry.register(graph7, zMap7, graph7, zMap7);
        // Tags follow build order: imageFormat gets graph1 (tag 1), imageHeight gets graph4 (tag
        // 4) and rotationDegrees gets graph7 (tag 7). Swapping a graph here changes the number
        // that field is written under.
        IMAGE_FORMAT = FieldDescriptor.builder("imageFormat").withProperty(graph1).build();
        IMAGE_SOURCE = FieldDescriptor.builder("imageSource").withProperty(graph2).build();
        IMAGE_BYTE_SIZE = FieldDescriptor.builder("imageByteSize").withProperty(graph3).build();
        IMAGE_HEIGHT = FieldDescriptor.builder("imageHeight").withProperty(graph4).build();
        IMAGE_WIDTH = FieldDescriptor.builder("imageWidth").withProperty(graph5).build();
        DURATION_MS = FieldDescriptor.builder("durationMs").withProperty(graph6).build();
        ROTATION_DEGREES = FieldDescriptor.builder("rotationDegrees").withProperty(graph7).build();
    }

    /**
     * Created after the static block, since static initializers run in textual order, so all
     * descriptors are already set when the singleton is built.
     */
    public static final RecordHolderEncoder INSTANCE = new RecordHolderEncoder();

    @Override
    public void encode(Object root, Object target) throws IOException {
        // A root of any other type throws ClassCastException here. A null root passes the cast and
        // then fails with NullPointerException on the first field read.
        ImageInfo typedRoot = (ImageInfo) root;
        ObjectEncoderContext helpers = (ObjectEncoderContext) target;
        // Fields are added in tag order, 1 to 7, each paired with its own descriptor.
        helpers.add(IMAGE_FORMAT, typedRoot.imageFormat);
        helpers.add(IMAGE_SOURCE, typedRoot.imageSource);
        helpers.add(IMAGE_BYTE_SIZE, typedRoot.imageByteSize);
        helpers.add(IMAGE_HEIGHT, typedRoot.imageHeight);
        helpers.add(IMAGE_WIDTH, typedRoot.imageWidth);
        helpers.add(DURATION_MS, typedRoot.durationMs);
        helpers.add(ROTATION_DEGREES, typedRoot.rotationDegrees);
    }
}
