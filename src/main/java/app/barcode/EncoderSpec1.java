package app.barcode;

import app.encoding.EncodeTarget;
import app.encoding.Encoder;
import app.fields.FieldTagBuilder;

import java.util.HashMap;

public final class EncoderSpec1 implements Encoder {
    /**
     * Static initializers run in textual order, so INSTANCE exists before the tags below are
     * built.
     */
    public static final EncoderSpec1 INSTANCE = new EncoderSpec1();

    // Registers the field tags 1 to 6.
    static {
        // Each register call hands back the builder for the next tag, so the chain fixes the
        // order. Inserting a tag means rethreading the chain. The last tag goes through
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
        FinalFieldRegistrar.register(field5, map5, field5, map5);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The casts run first, so a wrong argument type throws ClassCastException before the
        // NullPointerException.
        UnsupportedKey key = (UnsupportedKey) obj;
        EncodeTarget dataEncoderContext = (EncodeTarget) obj2;
        throw null;
    }
}
