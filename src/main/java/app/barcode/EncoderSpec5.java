package app.barcode;

import app.encoding.EncodeTarget;
import app.encoding.Encoder;
import app.fields.FieldTagBuilder;

import java.util.HashMap;

public final class EncoderSpec5 implements Encoder {
    public static final EncoderSpec5 INSTANCE = new EncoderSpec5();

    // Registers the field tags 1 to 3.
    static {
        // Each register call returns the builder for the next tag. Tag 3, the last, goes through
        // FinalFieldRegistrar.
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
        FinalFieldRegistrar.register(field2, map2, field2, map2);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The casts run first, so a wrong argument type throws ClassCastException before the
        // NullPointerException.
        StubRecordF record = (StubRecordF) obj;
        EncodeTarget dataEncoderContext = (EncodeTarget) obj2;
        throw null;
    }
}
