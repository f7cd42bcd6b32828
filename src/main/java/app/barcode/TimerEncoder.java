/*
 * Acts as the ObjectEncoder for TimerData values. Its static initializer chains Protobuf tag
 * annotations 1, 2 and 3 through GraphLinker.link and gives the third to GraphRegistry.register.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class TimerEncoder implements ObjectEncoder {
    public static final TimerEncoder INSTANCE = new TimerEncoder();

    // Builds the protobuf tags 1 to 3 of the encoded fields.
    static {
        AtProtobuf builder = AtProtobuf.builder();
        builder.tag(1);
        // Only this first annotation comes from a fresh builder. Tags 2 and 3 use the builders
        // that link returns.
        Protobuf tag1 = builder.build();
        HashMap map1 = new HashMap();
        AtProtobuf builder1 = GraphLinker.link(tag1, map1, tag1, map1, 1);
        builder1.tag(2);
        Protobuf tag2 = builder1.build();
        HashMap map2 = new HashMap();
        AtProtobuf builder2 = GraphLinker.link(tag2, map2, tag2, map2, 1);
        builder2.tag(3);
        Protobuf tag3 = builder2.build();
        HashMap map3 = new HashMap();
        GraphRegistry.register(tag3, map3, tag3, map3);
    }

    @Override
    public final void encode(Object timerData, Object target) {
        TimerData timerData2 = (TimerData) timerData;
        ObjectEncoderContext target2 = (ObjectEncoderContext) target;
        throw null;
    }
}
