/*
 * Provides one shared ObjectEncoder for Placeholder values, created when the class loads. The
 * static initializer builds Protobuf descriptors for tags 1 through 4 in order, each paired with
 * its own new HashMap; each built descriptor and its map go to GraphLinker.link, whose returned
 * builder takes the next tag, and tag 4 goes to GraphRegistry.register.
 */
package app.barcode;

import app.logging2.GraphLinker;
import app.logging2.GraphRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.HashMap;

public final class ConfigInstanceOne implements ObjectEncoder {
    public static final ConfigInstanceOne INSTANCE;

    static {
        // INSTANCE is set before any descriptor is built.
        INSTANCE = new app.barcode.ConfigInstanceOne();
        AtProtobuf tagBuilder1 = AtProtobuf.builder();
        tagBuilder1.tag(1);
        Protobuf build = tagBuilder1.build();
        HashMap hashMap = new HashMap();
        AtProtobuf tagBuilder2 = GraphLinker.link(build, hashMap, build, hashMap, 1);
        tagBuilder2.tag(2);
        Protobuf build2 = tagBuilder2.build();
        HashMap hashMap2 = new HashMap();
        AtProtobuf tagBuilder3 = GraphLinker.link(build2, hashMap2, build2, hashMap2, 1);
        tagBuilder3.tag(3);
        Protobuf build3 = tagBuilder3.build();
        HashMap hashMap3 = new HashMap();
        AtProtobuf tagBuilder4 = GraphLinker.link(build3, hashMap3, build3, hashMap3, 1);
        tagBuilder4.tag(4);
        Protobuf build4 = tagBuilder4.build();
        HashMap hashMap4 = new HashMap();
        // The last tag, 4, goes to GraphRegistry.register and starts no further builder.
        GraphRegistry.register(build4, hashMap4, build4, hashMap4);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The casts throw ClassCastException unless the arguments are a Placeholder and an
        // ObjectEncoderContext.
        Placeholder value = (Placeholder) obj;
        ObjectEncoderContext target = (ObjectEncoderContext) obj2;
        throw null;
    }
}
