package app.barcode;

import java.util.HashMap;

import app.common.CryptoResult;
import i8.d_2;
import i8.e_2;

/**
 * Encoder for ChainCodecInputC, with four tagged steps instead of three.
 */
public final class ChainEncoder4 implements d_2 {
    /**
     * INSTANCE is created first; the static block below runs only after it.
     */
    public static final ChainEncoder4 INSTANCE = new ChainEncoder4();

    // Registers the properties for field tags 1 to 4.
    static {
        CryptoResult builder1 = new CryptoResult(1);
        builder1.tag = 1;
        ConfigStep step1 = builder1.build();
        HashMap properties1 = new HashMap<>();
        CryptoResult builder2 = ConfigSupport.chain(step1, properties1, step1, properties1, 1);
        builder2.tag = 2;
        ConfigStep step2 = builder2.build();
        HashMap properties2 = new HashMap<>();
        CryptoResult builder3 = ConfigSupport.chain(step2, properties2, step2, properties2, 1);
        builder3.tag = 3;
        ConfigStep step3 = builder3.build();
        HashMap properties3 = new HashMap<>();
        // Step 4 is derived from step 3, so a new tag goes after the last existing one, before
        // ConfigWriter.finish.
        CryptoResult builder4 = ConfigSupport.chain(step3, properties3, step3, properties3, 1);
        builder4.tag = 4;
        ConfigStep step4 = builder4.build();
        HashMap properties4 = new HashMap<>();
        ConfigWriter.finish(step4, properties4, step4, properties4);
    }

    public ChainEncoder4() {
    }

    @Override
    public final void a(Object input, Object sink) {
        ChainCodecInputC in = (ChainCodecInputC) input;
        e_2 context = (e_2) sink;
        throw null;
    }
}
