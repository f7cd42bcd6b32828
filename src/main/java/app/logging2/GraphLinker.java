package app.logging2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.Map;

/**
 * Files a built @Protobuf tag under its annotation type and starts the builder of the next tag.
 */
public final class GraphLinker {

    private GraphLinker() {
    }

    public static AtProtobuf link(Protobuf tag, Map map, Protobuf nextTag, Map nextMap, int kind) {
        GraphRegistry.register(tag, map, nextTag, nextMap);
        return AtProtobuf.builder();
    }
}
