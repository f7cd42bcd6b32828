package app.barcode;

import java.util.HashMap;

/**
 * Stateless encoder shared through INSTANCE.
 */
public final class AppInfoEncoder implements encoding.Encoder {
    public static final AppInfoEncoder INSTANCE = new AppInfoEncoder();

    // Builds the protobuf tags 1 to 3 of the encoded fields.
    static {
        shared.CryptoResult builder = new shared.CryptoResult(1);
        builder.tag = 1;
        ProtobufTag tag1 = builder.build();
        HashMap map1 = new HashMap();
        shared.CryptoResult builder1 = FieldTagStep.next(tag1, map1, tag1, map1, 1);
        builder1.tag = 2;
        ProtobufTag tag2 = builder1.build();
        HashMap map2 = new HashMap();
        shared.CryptoResult builder2 = FieldTagStep.next(tag2, map2, tag2, map2, 1);
        builder2.tag = 3;
        ProtobufTag tag3 = builder2.build();
        HashMap map3 = new HashMap();
        FieldTagEnd.finish(tag3, map3, tag3, map3);
    }

    @Override
    public final void encode(Object appInfoData, Object target) {
        // Both casts throw ClassCastException when given any other type.
        AppInfoData appInfoData2 = (AppInfoData) appInfoData;
        encoding.EncodeTarget target2 = (encoding.EncodeTarget) target;
        throw null;
    }
}
