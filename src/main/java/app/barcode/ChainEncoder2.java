package app.barcode;

import java.util.HashMap;

import app.common.CryptoResult;
import i8.d_2;
import i8.e_2;

/**
 * Encoder for ChainCodecInputD; only two tagged steps.
 */
public final class ChainEncoder2 implements d_2 {
    /**
     * INSTANCE is assigned before the static block runs.
     */
    public static final ChainEncoder2 INSTANCE = new ChainEncoder2();

    // Registers the properties for field tags 1 and 2.
    static {
        CryptoResult builder1 = new CryptoResult(1);
        builder1.tag = 1;
        ConfigStep step1 = builder1.build();
        HashMap properties1 = new HashMap<>();
        // Step 2 is derived from step 1, and only step 2 reaches ConfigWriter.finish.
        CryptoResult builder2 = ConfigSupport.chain(step1, properties1, step1, properties1, 1);
        builder2.tag = 2;
        ConfigStep step2 = builder2.build();
        HashMap properties2 = new HashMap<>();
        ConfigWriter.finish(step2, properties2, step2, properties2);
    }

    public ChainEncoder2() {
    }

    @Override
    public final void a(Object input, Object sink) {
        ChainCodecInputD in = (ChainCodecInputD) input;
        e_2 context = (e_2) sink;
        throw null;
    }
}
