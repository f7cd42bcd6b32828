/*
 * Supplies a single shared ObjectEncoder for ChainCodecInputB values. During class initialization
 * it tags a builder 1, builds it, links from that result to get the builder for tag 2, repeats
 * once more for tag 3, and passes only the tag-3 Protobuf and its map to GraphRegistry.register.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ChainEncoder3B implements ObjectEncoder {
    /**
     * Initialized before the static block, because static initializers run in the order written;
     * the constructor does nothing, so nothing has to be registered first.
     */
    public static final ChainEncoder3B INSTANCE = new ChainEncoder3B();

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

    public ChainEncoder3B() {
    }

    @Override
    public final void encode(Object input, Object sink) {
        ChainCodecInputB in = (ChainCodecInputB) input;
        ObjectEncoderContext context = (ObjectEncoderContext) sink;
        throw null;
    }
}
