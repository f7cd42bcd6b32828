package app.logging2;

import encoding.Encoder;
import encoding.EncodeTarget;
import java.util.HashMap;
import support.CryptoResult;

public final class ConfigEntryEncoder implements Encoder {

    static {
        // Runs once at class load, before INSTANCE is assigned, so registration finishes before
        // the instance exists. Stage numbers rise 1 to 3.
        CryptoResult stage1 = new CryptoResult(2);
        stage1.stage = 1;
        ComponentGraph graph1 = stage1.build();

        HashMap zMap1 = new HashMap();
        // Each link takes the previous stage's graph and a fresh empty map.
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
        // Only the last graph is registered, with its own new map.
        GraphRegistry.register(graph3, zMap3, graph3, zMap3);
    }

    public static final ConfigEntryEncoder INSTANCE = new ConfigEntryEncoder();

    @Override
    public void encode(Object root, Object target) {
        ConfigEntry typedRoot = (ConfigEntry) root;
        EncodeTarget helpers = (EncodeTarget) target;
        throw null;
    }
}
