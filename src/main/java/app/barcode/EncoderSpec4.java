package app.barcode;

import app.encoding.EncodeTarget;
import app.encoding.Encoder;
import app.fields.FieldTagBuilder;

import java.util.HashMap;

public final class EncoderSpec4 implements Encoder {
    public static final EncoderSpec4 INSTANCE = new EncoderSpec4();

    // Registers the field tags 3 to 5.
    static {
        FieldTagBuilder builder = new FieldTagBuilder(1);
        // The tag is set to 3 before build, so tags 1 and 2 are never registered here.
        builder.tag = 3;
        FieldTag field = builder.build();
        HashMap map = new HashMap<>();
        FieldTagBuilder builder1 = FieldRegistrar.register(field, map, field, map, 1);
        builder1.tag = 4;
        FieldTag field1 = builder1.build();
        HashMap map1 = new HashMap<>();
        FieldTagBuilder builder2 = FieldRegistrar.register(field1, map1, field1, map1, 1);
        builder2.tag = 5;
        FieldTag field2 = builder2.build();
        HashMap map2 = new HashMap<>();
        FinalFieldRegistrar.register(field2, map2, field2, map2);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The casts run first, so a wrong argument type throws ClassCastException before the
        // NullPointerException.
        ObjectStub record = (ObjectStub) obj;
        EncodeTarget dataEncoderContext = (EncodeTarget) obj2;
        throw null;
    }
}
