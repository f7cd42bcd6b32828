package app.barcode;

import java.util.HashMap;

public final class ConfigInstanceOne implements encoding.Encoder {
    public static final ConfigInstanceOne INSTANCE;

    static {
        INSTANCE = new app.barcode.ConfigInstanceOne();
        // Tags 1 to 4 are built in order, each with its own new HashMap. Every builder after the
        // first comes from the call on the tag before it.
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
        support.CryptoResult tagBuilder4 = ChainBuilder.registerAndNext(build3, hashMap3, build3, hashMap3, 1);
        tagBuilder4.tag = 4;
        ProtobufTag build4 = tagBuilder4.build();
        HashMap hashMap4 = new HashMap();
        // The last tag, 4, goes to ChainRunner.register and starts no further builder.
        ChainRunner.register(build4, hashMap4, build4, hashMap4);
    }


    @Override
    public final void encode(Object obj, Object obj2) {
        Placeholder value = (Placeholder) obj;
        encoding.EncodeTarget target = (encoding.EncodeTarget) obj2;
        // The casts run first, so a wrong argument type throws ClassCastException; otherwise this
        // always throws NullPointerException.
        throw null;
    }
}
