package app.barcode;

import java.util.HashMap;

public final class ConfigInstanceTwo implements encoding.Encoder {
    public static final ConfigInstanceTwo INSTANCE;

    static {
        INSTANCE = new app.barcode.ConfigInstanceTwo();
        // Same chain as ConfigInstanceOne, but it stops at tag 3. Each tag gets its own new
        // HashMap.
        support.CryptoResult tagBuilder1 = new support.CryptoResult(1);
        tagBuilder1.tag = 1;
        ProtobufTag build = tagBuilder1.build();
        HashMap hashMap = new HashMap();
        support.CryptoResult tagBuilder2 = ChainBuilder.registerAndNext(build, hashMap, build, hashMap, 1);
        tagBuilder2.tag = 2;
        ProtobufTag build2 = tagBuilder2.build();
        HashMap hashMap2 = new HashMap();
        support.CryptoResult tagBuilder3 = ChainBuilder.registerAndNext(build2, hashMap2, build2, hashMap2, 1);
        tagBuilder3.tag = 3;
        ProtobufTag build3 = tagBuilder3.build();
        HashMap hashMap3 = new HashMap();
        // Tag 3 is the last one and goes to ChainRunner.register.
        ChainRunner.register(build3, hashMap3, build3, hashMap3);
    }


    @Override
    public final void encode(Object obj, Object obj2) {
        ConfigValue value = (ConfigValue) obj;
        encoding.EncodeTarget target = (encoding.EncodeTarget) obj2;
        // A non-ConfigValue argument throws ClassCastException first; otherwise this always throws
        // NullPointerException.
        throw null;
    }
}
