// Stand-in for ML Kit's log-event holder: an event, its code, and the encoder that writes it.
package block;

import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class BlockTransform {
    public final int code;
    public final Object event;
    private final ProtobufEncoder encoder;

    public BlockTransform(int code, Object event, ProtobufEncoder encoder) {
        this.code = code;
        this.event = event;
        this.encoder = encoder;
    }

    // Only the proto form can be written here, whatever the event type asks for.
    public byte[] toByteArray(int eventType, boolean unused) {
        return encoder.encode(event);
    }
}
