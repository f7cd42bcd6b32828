package app.barcode;

import java.util.HashMap;

import app.common.CryptoResult;
import i8.d_2;
import i8.e_2;

/**
 * Encoder for ChainCodecInputF with five tagged steps.
 */
public final class ChainEncoder5 implements d_2 {
    /**
     * INSTANCE is created before the static block, following textual initializer order.
     */
    public static final ChainEncoder5 INSTANCE = new ChainEncoder5();

    // Registers the properties for field tags 1 to 5.
    static {
        CryptoResult builder1 = new CryptoResult(1);
        builder1.tag = 1;
        ConfigStep step1 = builder1.build();
        HashMap properties1 = new HashMap<>();
        // Every step feeds the next chain call with its own fresh HashMap.
        CryptoResult builder2 = ConfigSupport.chain(step1, properties1, step1, properties1, 1);
        builder2.tag = 2;
        ConfigStep step2 = builder2.build();
        HashMap properties2 = new HashMap<>();
        CryptoResult builder3 = ConfigSupport.chain(step2, properties2, step2, properties2, 1);
        builder3.tag = 3;
        ConfigStep step3 = builder3.build();
        HashMap properties3 = new HashMap<>();
        CryptoResult builder4 = ConfigSupport.chain(step3, properties3, step3, properties3, 1);
        builder4.tag = 4;
        ConfigStep step4 = builder4.build();
        HashMap properties4 = new HashMap<>();
        // Step 5 is the last chained step; only it is passed to ConfigWriter.finish, so a sixth
        // tag would go between here and finish.
        CryptoResult builder5 = ConfigSupport.chain(step4, properties4, step4, properties4, 1);
        builder5.tag = 5;
        ConfigStep step5 = builder5.build();
        HashMap properties5 = new HashMap<>();
        ConfigWriter.finish(step5, properties5, step5, properties5);
    }

    public ChainEncoder5() {
    }

    @Override
    public final void a(Object input, Object sink) {
        ChainCodecInputF in = (ChainCodecInputF) input;
        e_2 context = (e_2) sink;
        throw null;
    }
}
