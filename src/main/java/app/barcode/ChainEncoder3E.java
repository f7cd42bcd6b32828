/*
 * Supplies one shared ObjectEncoder whose encode method takes EmptyMarker values. When the class
 * loads, the static block builds Protobuf steps tagged 1, 2 and 3, obtaining builders 2 and 3 from
 * GraphLinker.link on the prior step, and registers just the third step.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ChainEncoder3E implements ObjectEncoder {
    public static final ChainEncoder3E INSTANCE = new ChainEncoder3E();

    // Registers the properties for field tags 1 to 3.
    static {
        AtProtobuf builder1 = AtProtobuf.builder();
        builder1.tag(1);
        Protobuf step1 = builder1.build();
        HashMap properties1 = new HashMap<>();
        AtProtobuf builder2 = GraphLinker.link(step1, properties1, step1, properties1, 1);
        builder2.tag(2);
        Protobuf step2 = builder2.build();
        HashMap properties2 = new HashMap<>();
        AtProtobuf builder3 = GraphLinker.link(step2, properties2, step2, properties2, 1);
        builder3.tag(3);
        Protobuf step3 = builder3.build();
        HashMap properties3 = new HashMap<>();
        GraphRegistry.register(step3, properties3, step3, properties3);
    }

    public ChainEncoder3E() {
    }

    @Override
    public final void encode(Object input, Object sink) {
        // The casts make encode accept only an EmptyMarker input and an ObjectEncoderContext sink;
        // any other type raises ClassCastException.
        EmptyMarker in = (EmptyMarker) input;
        ObjectEncoderContext context = (ObjectEncoderContext) sink;
        throw null;
    }
}
