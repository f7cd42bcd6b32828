package app.logging2;

import encoding.Encoder;
import encoding.EncodeTarget;
import java.util.HashMap;
import support.CryptoResult;

public final class ConfigRecordEncoder implements Encoder {

    static {
        // Executed once when the class initializes, before INSTANCE; graph2, not graph1, is the
        // one registered.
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

    public static final ConfigRecordEncoder INSTANCE = new ConfigRecordEncoder();

    @Override
    public void encode(Object root, Object target) {
        // A null root gets through the cast; other types throw ClassCastException.
        ConfigRecord typedRoot = (ConfigRecord) root;
        EncodeTarget helpers = (EncodeTarget) target;
        throw null;
    }
}
