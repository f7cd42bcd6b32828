package app.barcode;

import java.util.HashMap;

/**
 * Stateless encoder shared through INSTANCE. It describes seven fields, more than most encoders
 * here.
 */
public final class ConfigEncoder implements encoding.Encoder {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    // Builds the protobuf tags 1 to 7 of the encoded fields.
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
        shared.CryptoResult builder3 = FieldTagStep.next(tag3, map3, tag3, map3, 1);
        builder3.tag = 4;
        ProtobufTag tag4 = builder3.build();
        HashMap map4 = new HashMap();
        shared.CryptoResult builder4 = FieldTagStep.next(tag4, map4, tag4, map4, 1);
        builder4.tag = 5;
        ProtobufTag tag5 = builder4.build();
        HashMap map5 = new HashMap();
        shared.CryptoResult builder5 = FieldTagStep.next(tag5, map5, tag5, map5, 1);
        builder5.tag = 6;
        ProtobufTag tag6 = builder5.build();
        HashMap map6 = new HashMap();
        shared.CryptoResult builder6 = FieldTagStep.next(tag6, map6, tag6, map6, 1);
        builder6.tag = 7;
        ProtobufTag tag7 = builder6.build();
        HashMap map7 = new HashMap();
        FieldTagEnd.finish(tag7, map7, tag7, map7);
    }

    @Override
    public final void encode(Object configData, Object target) {
        // Both casts throw ClassCastException when given any other type.
        ConfigData configData2 = (ConfigData) configData;
        encoding.EncodeTarget target2 = (encoding.EncodeTarget) target;
        throw null;
    }
}
