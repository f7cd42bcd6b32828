package app.barcode;

import java.util.HashMap;

/**
 * Stateless encoder shared through INSTANCE. At nine fields, it describes the most of any encoder
 * here.
 */
public final class ProcessEncoder implements encoding.Encoder {
    public static final ProcessEncoder INSTANCE = new ProcessEncoder();

    // Builds the protobuf tags 1 to 9 of the encoded fields.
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
        shared.CryptoResult builder7 = FieldTagStep.next(tag7, map7, tag7, map7, 1);
        builder7.tag = 8;
        ProtobufTag tag8 = builder7.build();
        HashMap map8 = new HashMap();
        shared.CryptoResult builder8 = FieldTagStep.next(tag8, map8, tag8, map8, 1);
        builder8.tag = 9;
        ProtobufTag tag9 = builder8.build();
        HashMap map9 = new HashMap();
        FieldTagEnd.finish(tag9, map9, tag9, map9);
    }

    @Override
    public final void encode(Object processData, Object target) {
        // Both casts throw ClassCastException when given any other type.
        ProcessData processData2 = (ProcessData) processData;
        encoding.EncodeTarget target2 = (encoding.EncodeTarget) target;
        throw null;
    }
}
