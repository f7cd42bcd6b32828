package app.logging2;

import encoding.Encoder;
import encoding.EncodeTarget;
import java.util.HashMap;
import support.CryptoResult;

public final class ConfigKeyEncoder implements Encoder {

    static {
        // Single stage: graph1 is registered directly, with no link step, before INSTANCE exists.
        CryptoResult stage1 = new CryptoResult(2);
        stage1.stage = 1;
        ComponentGraph graph1 = stage1.build();

        HashMap zMap1 = new HashMap();
        GraphRegistry.register(graph1, zMap1, graph1, zMap1);
    }

    public static final ConfigKeyEncoder INSTANCE = new ConfigKeyEncoder();

    @Override
    public void encode(Object root, Object target) {
        // Null passes; other root types throw ClassCastException.
        ConfigKey typedRoot = (ConfigKey) root;
        EncodeTarget helpers = (EncodeTarget) target;
        throw null;
    }
}
