/*
 * Provides one shared ObjectEncoder instance for ChainCodecInputG values. Loading the class builds
 * seven Protobuf steps tagged 1 to 7; each step after the first gets its builder from
 * GraphLinker.link on the previous step and that step's map, and a single GraphRegistry.register
 * call receives the tag-7 step.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ChainEncoder7 implements ObjectEncoder {
    /**
     * Assigned before the static block, because static initializers run in the order written; the
     * empty constructor does not need the registration.
     */
    public static final ChainEncoder7 INSTANCE = new ChainEncoder7();

    // Registers the properties for field tags 1 to 7.
    static {
        AtProtobuf builder1 = AtProtobuf.builder();
        builder1.tag(1);
        Protobuf step1 = builder1.build();
        HashMap properties1 = new HashMap<>();
        // Every link call has the same shape: the previous Protobuf and map in both argument
        // pairs, then 1; the returned builder is tagged with the next number and built.
        AtProtobuf builder2 = GraphLinker.link(step1, properties1, step1, properties1, 1);
        builder2.tag(2);
        Protobuf step2 = builder2.build();
        HashMap properties2 = new HashMap<>();
        AtProtobuf builder3 = GraphLinker.link(step2, properties2, step2, properties2, 1);
        builder3.tag(3);
        Protobuf step3 = builder3.build();
        HashMap properties3 = new HashMap<>();
        AtProtobuf builder4 = GraphLinker.link(step3, properties3, step3, properties3, 1);
        builder4.tag(4);
        Protobuf step4 = builder4.build();
        HashMap properties4 = new HashMap<>();
        AtProtobuf builder5 = GraphLinker.link(step4, properties4, step4, properties4, 1);
        builder5.tag(5);
        Protobuf step5 = builder5.build();
        HashMap properties5 = new HashMap<>();
        // Step 5 chains into tag 6 the same way; for n tags the block makes n - 1 link calls, six
        // here, before the one register call.
        AtProtobuf builder6 = GraphLinker.link(step5, properties5, step5, properties5, 1);
        builder6.tag(6);
        Protobuf step6 = builder6.build();
        HashMap properties6 = new HashMap<>();
        // Tag 7 is the last step built from a chain call; only step 7 is passed to
        // GraphRegistry.register, so a new tag must come before it.
        AtProtobuf builder7 = GraphLinker.link(step6, properties6, step6, properties6, 1);
        builder7.tag(7);
        Protobuf step7 = builder7.build();
        HashMap properties7 = new HashMap<>();
        GraphRegistry.register(step7, properties7, step7, properties7);
    }

    public ChainEncoder7() {
    }

    @Override
    public final void encode(Object input, Object sink) {
        ChainCodecInputG in = (ChainCodecInputG) input;
        ObjectEncoderContext context = (ObjectEncoderContext) sink;
        throw null;
    }
}
