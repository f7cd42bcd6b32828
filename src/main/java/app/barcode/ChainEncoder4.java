/*
 * Provides one shared ObjectEncoder instance for ChainCodecInputC values. Class initialization
 * builds four Protobuf steps tagged 1 to 4; the first builder comes from AtProtobuf.builder(),
 * each later one from GraphLinker.link on the step before it, and only the tag-4 step reaches
 * GraphRegistry.register.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ChainEncoder4 implements ObjectEncoder {
    /**
     * Assigned before the static block, since static initializers run in textual order; the empty
     * constructor needs no prior registration.
     */
    public static final ChainEncoder4 INSTANCE = new ChainEncoder4();

    // Registers the properties for field tags 1 to 4.
    static {
        AtProtobuf builder1 = AtProtobuf.builder();
        builder1.tag(1);
        Protobuf step1 = builder1.build();
        HashMap properties1 = new HashMap<>();
        // Each link call takes the previous step's Protobuf and map twice, plus the constant 1,
        // and returns the builder for the next tag: step 1 feeds tag 2, step 2 feeds tag 3, step 3
        // feeds tag 4.
        AtProtobuf builder2 = GraphLinker.link(step1, properties1, step1, properties1, 1);
        builder2.tag(2);
        Protobuf step2 = builder2.build();
        HashMap properties2 = new HashMap<>();
        AtProtobuf builder3 = GraphLinker.link(step2, properties2, step2, properties2, 1);
        builder3.tag(3);
        Protobuf step3 = builder3.build();
        HashMap properties3 = new HashMap<>();
        // Step 4 is derived from step 3, so a new tag goes after the last existing one, before
        // GraphRegistry.register.
        AtProtobuf builder4 = GraphLinker.link(step3, properties3, step3, properties3, 1);
        builder4.tag(4);
        Protobuf step4 = builder4.build();
        HashMap properties4 = new HashMap<>();
        GraphRegistry.register(step4, properties4, step4, properties4);
    }

    public ChainEncoder4() {
    }

    @Override
    public final void encode(Object input, Object sink) {
        ChainCodecInputC in = (ChainCodecInputC) input;
        ObjectEncoderContext context = (ObjectEncoderContext) sink;
        throw null;
    }
}
