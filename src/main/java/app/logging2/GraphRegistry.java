package app.logging2;

import com.google.firebase.encoders.proto.Protobuf;

import java.util.Map;

/**
 * Files the last @Protobuf tag of an encoder under its annotation type.
 */
public final class GraphRegistry {

    private GraphRegistry() {
    }

    public static void register(Protobuf tag, Map map, Protobuf lastTag, Map lastMap) {
        map.put(tag.annotationType(), tag);
    }
}
