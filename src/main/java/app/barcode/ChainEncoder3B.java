package app.barcode;

import java.util.HashMap;

import app.common.CryptoResult;
import i8.d_2;
import i8.e_2;

/**
 * Encoder for ChainCodecInputB, shared through INSTANCE.
 */
public final class ChainEncoder3B implements d_2 {
    /**
     * INSTANCE is assigned before the static block runs, because static initializers run top to
     * bottom.
     */
    public static final ChainEncoder3B INSTANCE = new ChainEncoder3B();

    // Registers the properties for field tags 1 to 3.
    static {
        CryptoResult builder1 = new CryptoResult(1);
        builder1.tag = 1;
        ConfigStep step1 = builder1.build();
        HashMap properties1 = new HashMap<>();
        // Tag 2 is derived from step 1 and tag 3 from step 2, so reordering these lines changes
        // the chain.
        CryptoResult builder2 = ConfigSupport.chain(step1, properties1, step1, properties1, 1);
        builder2.tag = 2;
        ConfigStep step2 = builder2.build();
        HashMap properties2 = new HashMap<>();
        CryptoResult builder3 = ConfigSupport.chain(step2, properties2, step2, properties2, 1);
        builder3.tag = 3;
        ConfigStep step3 = builder3.build();
        HashMap properties3 = new HashMap<>();
        ConfigWriter.finish(step3, properties3, step3, properties3);
    }

    public ChainEncoder3B() {
    }

    @Override
    public final void a(Object input, Object sink) {
        ChainCodecInputB in = (ChainCodecInputB) input;
        e_2 context = (e_2) sink;
        throw null;
    }
}
