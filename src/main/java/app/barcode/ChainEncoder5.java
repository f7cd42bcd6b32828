/*
 * Provides one shared ObjectEncoder instance for ChainCodecInputF values. Class initialization
 * builds five Protobuf steps tagged 1 to 5, obtaining every builder after the first from
 * GraphLinker.link on the step just built, and registers only the tag-5 step with its empty map.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ChainEncoder5 implements ObjectEncoder {
    /**
     * Created before the static block, because static initializers run top to bottom; the
     * constructor is empty.
     */
    public static final ChainEncoder5 INSTANCE = new ChainEncoder5();

    // Registers the properties for field tags 1 to 5.
    static {
        // Only the first builder comes from AtProtobuf.builder(); tags 2 to 5 start from
        // GraphLinker.link.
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
        AtProtobuf builder4 = GraphLinker.link(step3, properties3, step3, properties3, 1);
        builder4.tag(4);
        Protobuf step4 = builder4.build();
        HashMap properties4 = new HashMap<>();
        // Step 5 is the last chained step; only it is passed to GraphRegistry.register, so a sixth
        // tag would go between here and finish.
        AtProtobuf builder5 = GraphLinker.link(step4, properties4, step4, properties4, 1);
        builder5.tag(5);
        Protobuf step5 = builder5.build();
        HashMap properties5 = new HashMap<>();
        // Registration is the last statement, so it sees step 5 only after all four link calls
        // have run in order.
        GraphRegistry.register(step5, properties5, step5, properties5);
    }

    public ChainEncoder5() {
    }

    @Override
    public final void encode(Object input, Object sink) {
        ChainCodecInputF in = (ChainCodecInputF) input;
        ObjectEncoderContext context = (ObjectEncoderContext) sink;
        throw null;
    }
}
