package app.barcode;

import java.util.HashMap;

import app.common.CryptoResult;
import i8.d_2;
import i8.e_2;

/**
 * Encoder for ChainCodecInputI with a single tagged step.
 */
public final class ChainEncoder1 implements d_2 {
    /**
     * INSTANCE is assigned before the static block below runs.
     */
    public static final ChainEncoder1 INSTANCE = new ChainEncoder1();

    // Registers the property for field tag 1.
    static {
        CryptoResult builder1 = new CryptoResult(1);
        builder1.tag = 1;
        ConfigStep step1 = builder1.build();
        HashMap properties1 = new HashMap<>();
        // With one tag there is no chain call; step 1 goes straight to ConfigWriter.finish.
        ConfigWriter.finish(step1, properties1, step1, properties1);
    }

    public ChainEncoder1() {
    }

    @Override
    public final void a(Object input, Object sink) {
        ChainCodecInputI in = (ChainCodecInputI) input;
        e_2 context = (e_2) sink;
        throw null;
    }
}
