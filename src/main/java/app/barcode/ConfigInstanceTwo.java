/*
 * Provides one shared ObjectEncoder for ConfigValue values, created when the class loads. Its
 * static initializer builds Protobuf descriptors for tags 1 through 3, each with a new HashMap,
 * chaining each through GraphLinker.link to obtain the builder for the next tag.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ConfigInstanceTwo implements ObjectEncoder {
    public static final ConfigInstanceTwo INSTANCE;

    static {
        INSTANCE = new app.barcode.ConfigInstanceTwo();
        AtProtobuf tagBuilder1 = AtProtobuf.builder();
        tagBuilder1.tag(1);
        Protobuf build = tagBuilder1.build();
        HashMap hashMap = new HashMap();
        // link gets the tag 1 descriptor and its map twice each, plus 1, and its result is tagged
        // 2.
        AtProtobuf tagBuilder2 = GraphLinker.link(build, hashMap, build, hashMap, 1);
        tagBuilder2.tag(2);
        Protobuf build2 = tagBuilder2.build();
        HashMap hashMap2 = new HashMap();
        AtProtobuf tagBuilder3 = GraphLinker.link(build2, hashMap2, build2, hashMap2, 1);
        tagBuilder3.tag(3);
        Protobuf build3 = tagBuilder3.build();
        HashMap hashMap3 = new HashMap();
        // Tag 3 is the last one and goes to GraphRegistry.register.
        GraphRegistry.register(build3, hashMap3, build3, hashMap3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A wrong argument type fails here with ClassCastException.
        ConfigValue value = (ConfigValue) obj;
        ObjectEncoderContext target = (ObjectEncoderContext) obj2;
        throw null;
    }
}
