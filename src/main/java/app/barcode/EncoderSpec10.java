package app.barcode;

import app.encoding.EncodeTarget;
import app.encoding.Encoder;
import app.fields.FieldTagBuilder;

import java.util.HashMap;

public final class EncoderSpec10 implements Encoder {
    public static final EncoderSpec10 INSTANCE = new EncoderSpec10();

    // Registers the field tags 1 and 2.
    static {
        // The register call returns the builder for tag 2. Tag 2 is the last and goes through
        // FinalFieldRegistrar.
        FieldTagBuilder builder = new FieldTagBuilder(1);
        builder.tag = 1;
        FieldTag field = builder.build();
        HashMap map = new HashMap<>();
        FieldTagBuilder builder1 = FieldRegistrar.register(field, map, field, map, 1);
        builder1.tag = 2;
        FieldTag field1 = builder1.build();
        HashMap map1 = new HashMap<>();
        FinalFieldRegistrar.register(field1, map1, field1, map1);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A wrong argument type throws ClassCastException before the NullPointerException.
        EmptyMarkerA record = (EmptyMarkerA) obj;
        EncodeTarget dataEncoderContext = (EncodeTarget) obj2;
        throw null;
    }
}
