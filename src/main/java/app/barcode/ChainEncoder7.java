package app.barcode;

import java.util.HashMap;

import app.common.CryptoResult;
import i8.d_2;
import i8.e_2;

/**
 * Encoder for ChainCodecInputG with seven tagged steps.
 */
public final class ChainEncoder7 implements d_2 {
    /**
     * Static initializers run in textual order, so INSTANCE exists before the step chain below is
     * built.
     */
    public static final ChainEncoder7 INSTANCE = new ChainEncoder7();

    // Registers the properties for field tags 1 to 7.
    static {
        CryptoResult builder1 = new CryptoResult(1);
        builder1.tag = 1;
        ConfigStep step1 = builder1.build();
        HashMap properties1 = new HashMap<>();
        // Each chain call takes the previous step and that step's own map; every tag gets a new
        // HashMap.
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
        CryptoResult builder5 = ConfigSupport.chain(step4, properties4, step4, properties4, 1);
        builder5.tag = 5;
        ConfigStep step5 = builder5.build();
        HashMap properties5 = new HashMap<>();
        CryptoResult builder6 = ConfigSupport.chain(step5, properties5, step5, properties5, 1);
        builder6.tag = 6;
        ConfigStep step6 = builder6.build();
        HashMap properties6 = new HashMap<>();
        // Tag 7 is the last step built from a chain call; only step 7 is passed to
        // ConfigWriter.finish, so a new tag must come before it.
        CryptoResult builder7 = ConfigSupport.chain(step6, properties6, step6, properties6, 1);
        builder7.tag = 7;
        ConfigStep step7 = builder7.build();
        HashMap properties7 = new HashMap<>();
        ConfigWriter.finish(step7, properties7, step7, properties7);
    }

    public ChainEncoder7() {
    }

    @Override
    public final void a(Object input, Object sink) {
        ChainCodecInputG in = (ChainCodecInputG) input;
        e_2 context = (e_2) sink;
        throw null;
    }
}
