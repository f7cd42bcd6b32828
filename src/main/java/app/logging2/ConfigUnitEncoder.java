package app.logging2;

import encoding.Encoder;
import encoding.EncodeTarget;
import java.util.HashMap;
import support.CryptoResult;

public final class ConfigUnitEncoder implements Encoder {

    static {
        // Runs once at class load, before INSTANCE is assigned, so graph5 is registered before the
        // instance exists.
        CryptoResult stage1 = new CryptoResult(2);
        stage1.stage = 1;
        ComponentGraph graph1 = stage1.build();

        HashMap zMap1 = new HashMap();
        // Five chained stages numbered 1 to 5; each link takes the prior graph and a new empty
        // map.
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
        CryptoResult stage4 = GraphLinker.link(
                graph3, zMap3, graph3, zMap3, 2);
        stage4.stage = 4;
        ComponentGraph graph4 = stage4.build();

        HashMap zMap4 = new HashMap();
        CryptoResult stage5 = GraphLinker.link(
                graph4, zMap4, graph4, zMap4, 2);
        stage5.stage = 5;
        ComponentGraph graph5 = stage5.build();

        HashMap zMap5 = new HashMap();
        GraphRegistry.register(graph5, zMap5, graph5, zMap5);
    }

    public static final ConfigUnitEncoder INSTANCE = new ConfigUnitEncoder();

    @Override
    public void encode(Object root, Object target) {
        // Null passes this cast; a wrong type throws ClassCastException.
        ConfigUnit typedRoot = (ConfigUnit) root;
        EncodeTarget helpers = (EncodeTarget) target;
        throw null;
    }
}
