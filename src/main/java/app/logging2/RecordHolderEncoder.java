package app.logging2;

import encoding.Encoder;
import encoding.EncodeTarget;
import java.util.HashMap;
import support.CryptoResult;

public final class RecordHolderEncoder implements Encoder {

    static {
        // Runs once at class load, before INSTANCE is assigned, so graph7 is registered before the
        // instance exists.
        CryptoResult stage1 = new CryptoResult(2);
        stage1.stage = 1;
        ComponentGraph graph1 = stage1.build();

        HashMap zMap1 = new HashMap();
        // Seven chained stages: each link takes the previous stage's graph and a fresh empty map,
        // and stage numbers rise 1 to 7.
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
        CryptoResult stage6 = GraphLinker.link(
                graph5, zMap5, graph5, zMap5, 2);
        stage6.stage = 6;
        ComponentGraph graph6 = stage6.build();

        HashMap zMap6 = new HashMap();
        CryptoResult stage7 = GraphLinker.link(
                graph6, zMap6, graph6, zMap6, 2);
        stage7.stage = 7;
        ComponentGraph graph7 = stage7.build();

        HashMap zMap7 = new HashMap();
        GraphRegistry.register(graph7, zMap7, graph7, zMap7);
    }

    public static final RecordHolderEncoder INSTANCE = new RecordHolderEncoder();

    @Override
    public void encode(Object root, Object target) {
        // Null passes this cast; a root of another type throws ClassCastException.
        RecordHolder typedRoot = (RecordHolder) root;
        EncodeTarget helpers = (EncodeTarget) target;
        throw null;
    }
}
