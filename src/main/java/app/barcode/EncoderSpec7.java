package app.barcode;

import app.encoding.EncodeTarget;
import app.encoding.Encoder;
import app.fields.FieldTagBuilder;

import java.util.HashMap;

public final class EncoderSpec7 implements Encoder {
    public static final EncoderSpec7 INSTANCE = new EncoderSpec7();

    // Registers the field tags 1 to 4.
    static {
        // Each register call hands back the builder for the following tag, so the chain fixes the
        // order. Tag 4, the last, goes through FinalFieldRegistrar.
        FieldTagBuilder builder = new FieldTagBuilder(1);
        builder.tag = 1;
        FieldTag field = builder.build();
        HashMap map = new HashMap<>();
        FieldTagBuilder builder1 = FieldRegistrar.register(field, map, field, map, 1);
        builder1.tag = 2;
        FieldTag field1 = builder1.build();
        HashMap map1 = new HashMap<>();
        FieldTagBuilder builder2 = FieldRegistrar.register(field1, map1, field1, map1, 1);
        builder2.tag = 3;
        FieldTag field2 = builder2.build();
        HashMap map2 = new HashMap<>();
        FieldTagBuilder builder3 = FieldRegistrar.register(field2, map2, field2, map2, 1);
        builder3.tag = 4;
        FieldTag field3 = builder3.build();
        HashMap map3 = new HashMap<>();
        FinalFieldRegistrar.register(field3, map3, field3, map3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The casts run first, so a wrong argument type throws ClassCastException before the
        // NullPointerException.
        StubRecordE record = (StubRecordE) obj;
        EncodeTarget dataEncoderContext = (EncodeTarget) obj2;
        throw null;
    }
}
