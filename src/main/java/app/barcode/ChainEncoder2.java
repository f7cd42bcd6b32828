/*
 * Provides a shared ObjectEncoder instance for ChainCodecInputD values. Class initialization
 * builds the tag-1 Protobuf, passes it with its map to GraphLinker.link, tags the returned builder
 * 2, and registers only the tag-2 result.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ChainEncoder2 implements ObjectEncoder {
    /**
     * Assigned before the static block runs, because static initializers execute top to bottom.
     */
    public static final ChainEncoder2 INSTANCE = new ChainEncoder2();

    // Registers the properties for field tags 1 and 2.
    static {
        AtProtobuf builder1 = AtProtobuf.builder();
        builder1.tag(1);
        Protobuf step1 = builder1.build();
        // Each step gets its own map; the same Protobuf and map fill both argument pairs of the
        // next call.
        HashMap properties1 = new HashMap<>();
        // Step 2 is derived from step 1, and only step 2 reaches GraphRegistry.register.
        AtProtobuf builder2 = GraphLinker.link(step1, properties1, step1, properties1, 1);
        builder2.tag(2);
        Protobuf step2 = builder2.build();
        HashMap properties2 = new HashMap<>();
        GraphRegistry.register(step2, properties2, step2, properties2);
    }

    public ChainEncoder2() {
    }

    @Override
    public final void encode(Object input, Object sink) {
        ChainCodecInputD in = (ChainCodecInputD) input;
        ObjectEncoderContext context = (ObjectEncoderContext) sink;
        throw null;
    }
}
