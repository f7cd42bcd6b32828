package app.barcode;

import app.encoding.EncodeTarget;
import app.encoding.Encoder;
import app.fields.FieldTagBuilder;

import java.util.HashMap;

public final class EncoderSpec8 implements Encoder {
    /**
     * Static initializers run in textual order, so INSTANCE exists before the tags below are
     * built.
     */
    public static final EncoderSpec8 INSTANCE = new EncoderSpec8();

    // Registers the field tags 1 to 8.
    static {
        // Each register call hands back the builder for the following tag, so the chain fixes the
        // order and inserting a tag means rethreading it. Every tag gets its own fresh HashMap.
        // Tag 8, the last, goes through FinalFieldRegistrar.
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
        FieldTagBuilder builder4 = FieldRegistrar.register(field3, map3, field3, map3, 1);
        builder4.tag = 5;
        FieldTag field4 = builder4.build();
        HashMap map4 = new HashMap<>();
        FieldTagBuilder builder5 = FieldRegistrar.register(field4, map4, field4, map4, 1);
        builder5.tag = 6;
        FieldTag field5 = builder5.build();
        HashMap map5 = new HashMap<>();
        FieldTagBuilder builder6 = FieldRegistrar.register(field5, map5, field5, map5, 1);
        builder6.tag = 7;
        FieldTag field6 = builder6.build();
        HashMap map6 = new HashMap<>();
        FieldTagBuilder builder7 = FieldRegistrar.register(field6, map6, field6, map6, 1);
        builder7.tag = 8;
        FieldTag field7 = builder7.build();
        HashMap map7 = new HashMap<>();
        FinalFieldRegistrar.register(field7, map7, field7, map7);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The casts run first, so a wrong argument type throws ClassCastException before the
        // NullPointerException.
        StubRecordD record = (StubRecordD) obj;
        EncodeTarget dataEncoderContext = (EncodeTarget) obj2;
        throw null;
    }
}
