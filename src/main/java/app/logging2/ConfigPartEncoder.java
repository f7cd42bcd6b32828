package app.logging2;

import encoding.Encoder;
import encoding.EncodeTarget;
import java.util.HashMap;
import support.CryptoResult;

public final class ConfigPartEncoder implements Encoder {

    static {
        // Runs once at class load, ahead of INSTANCE; stage 2 links graph1 with a fresh map.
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

    public static final ConfigPartEncoder INSTANCE = new ConfigPartEncoder();

    @Override
    public void encode(Object root, Object target) {
        // Null passes this cast; a non-ConfigPart root throws ClassCastException.
        ConfigPart typedRoot = (ConfigPart) root;
        EncodeTarget helpers = (EncodeTarget) target;
        throw null;
    }
}
