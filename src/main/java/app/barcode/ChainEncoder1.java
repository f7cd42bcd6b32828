/*
 * Provides a shared ObjectEncoder instance for ChainCodecInputI values; class initialization
 * builds one Protobuf descriptor tagged 1 and registers it together with a fresh empty map.
 */
package app.barcode;

import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ChainEncoder1 implements ObjectEncoder {
    /**
     * Constructed before the static block below, since static initializers run in textual order;
     * the empty constructor does not depend on that registration.
     */
    public static final ChainEncoder1 INSTANCE = new ChainEncoder1();

    // Registers the property for field tag 1.
    static {
        AtProtobuf builder1 = AtProtobuf.builder();
        builder1.tag(1);
        Protobuf step1 = builder1.build();
        HashMap properties1 = new HashMap<>();
        // With one tag there is no chain call; step 1 goes straight to GraphRegistry.register.
        GraphRegistry.register(step1, properties1, step1, properties1);
    }

    public ChainEncoder1() {
    }

    @Override
    public final void encode(Object input, Object sink) {
        ChainCodecInputI in = (ChainCodecInputI) input;
        ObjectEncoderContext context = (ObjectEncoderContext) sink;
        throw null;
    }
}
