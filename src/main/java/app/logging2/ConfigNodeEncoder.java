package app.logging2;

import encoding.Encoder;
import encoding.EncodeTarget;
import java.util.HashMap;
import support.CryptoResult;

public final class ConfigNodeEncoder implements Encoder {

    static {
        // Runs once at class load, before INSTANCE is assigned; three stages, each built from the
        // previous graph linked with a new empty map.
        CryptoResult stage1 = new CryptoResult(2);
        stage1.stage = 1;
        ComponentGraph graph1 = stage1.build();

        HashMap zMap1 = new HashMap();
        CryptoResult stage2 = GraphLinker.link(
                graph1, zMap1, graph1, zMap1, 2);
        stage2.stage = 2;
        ComponentGraph graph2 = stage2.build();

        HashMap zMap2 = new HashMap();
        CryptoResult stage3 = GraphLinker.link(
                graph2, zMap2, graph2, zMap2, 2);
        stage3.stage = 3;
        ComponentGraph graph3 = stage3.build();

        HashMap zMap3 = new HashMap();
        GraphRegistry.register(graph3, zMap3, graph3, zMap3);
    }

    public static final ConfigNodeEncoder INSTANCE = new ConfigNodeEncoder();

    @Override
    public void encode(Object root, Object target) {
        // Null passes the cast; other types throw ClassCastException.
        ConfigNode typedRoot = (ConfigNode) root;
        EncodeTarget helpers = (EncodeTarget) target;
        throw null;
    }
}
