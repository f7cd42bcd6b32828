package app.barcode;

import java.util.HashMap;

/**
 * Stateless encoder shared through INSTANCE. It describes five fields.
 */
public final class ClientInfoEncoder implements encoding.Encoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

    // Builds the protobuf tags 1 to 5 of the encoded fields.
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
        FieldTagEnd.finish(tag5, map5, tag5, map5);
    }

    @Override
    public final void encode(Object valueHolder, Object target) {
        // Both casts throw ClassCastException when given any other type.
        ValueHolder valueHolder2 = (ValueHolder) valueHolder;
        encoding.EncodeTarget target2 = (encoding.EncodeTarget) target;
        throw null;
    }
}
