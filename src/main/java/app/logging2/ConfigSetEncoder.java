package app.logging2;

import encoding.Encoder;
import encoding.EncodeTarget;
import java.util.HashMap;
import support.CryptoResult;

public final class ConfigSetEncoder implements Encoder {

    static {
        // Runs once at class load, before INSTANCE is assigned, so graph4 is registered before any
        // encode call.
        CryptoResult stage1 = new CryptoResult(2);
        stage1.stage = 1;
        ComponentGraph graph1 = stage1.build();

        HashMap zMap1 = new HashMap();
        // Four chained stages numbered 1 to 4; each link takes the prior graph and a new empty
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
        GraphRegistry.register(graph4, zMap4, graph4, zMap4);
    }

    public static final ConfigSetEncoder INSTANCE = new ConfigSetEncoder();

    @Override
    public void encode(Object root, Object target) {
        // Null passes this cast; a non-ConfigSet root throws ClassCastException.
        ConfigSet typedRoot = (ConfigSet) root;
        EncodeTarget helpers = (EncodeTarget) target;
        throw null;
    }
}
