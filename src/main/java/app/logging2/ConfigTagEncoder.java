package app.logging2;

import encoding.Encoder;
import encoding.EncodeTarget;
import java.util.HashMap;
import support.CryptoResult;

public final class ConfigTagEncoder implements Encoder {

    static {
        // Executed once at class initialization, before INSTANCE; graph2, not graph1, is the one
        // registered.
        CryptoResult stage1 = new CryptoResult(2);
        stage1.stage = 1;
        ComponentGraph graph1 = stage1.build();

        HashMap zMap1 = new HashMap();
        CryptoResult stage2 = GraphLinker.link(
                graph1, zMap1, graph1, zMap1, 2);
        stage2.stage = 2;
        ComponentGraph graph2 = stage2.build();

        HashMap zMap2 = new HashMap();
        GraphRegistry.register(graph2, zMap2, graph2, zMap2);
    }

    public static final ConfigTagEncoder INSTANCE = new ConfigTagEncoder();

    @Override
    public void encode(Object root, Object target) {
        // A null root gets through the cast; other types throw ClassCastException.
        ConfigTag typedRoot = (ConfigTag) root;
        EncodeTarget helpers = (EncodeTarget) target;
        throw null;
    }
}
