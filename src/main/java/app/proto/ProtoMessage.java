package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the bundled protobuf-lite messages. Each message answers the runtime through
 * dynamicMethod: 1 initialized state, 3 schema, 4 new instance, 5 new builder, 6 default instance.
 * The first commit blanked every schema string, so a message cannot be written out as bytes.
 */
public abstract class ProtoMessage<M extends ProtoMessage, B>
        implements MessageExtended, MessageParser {
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;

    private static final Map<Class<?>, ProtoMessage<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    protected ByteString unknownFields = ByteString.EMPTY;

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static <T extends ProtoMessage<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public static ProtoMessage<?, ?> getDefaultInstance(Class<?> type) {
        return DEFAULT_INSTANCES.get(type);
    }

    // Repeated fields start as a shared immutable list; the first add copies it.
    public static FloatSequence mutableCopy(FloatSequence list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(NEW_BUILDER, null, null);
    }

    @SuppressWarnings("unchecked")
    public final M newMutableInstance() {
        return (M) dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
    }

    @Override
    public final MessageExtended getProto() {
        return (MessageExtended) dynamicMethod(GET_DEFAULT_INSTANCE, null, null);
    }

    @Override
    public final MessageParser getDefaultInstanceForType() {
        return (MessageParser) dynamicMethod(GET_DEFAULT_INSTANCE, null, null);
    }

    @Override
    public final MessageParser getParserForType() {
        return getDefaultInstanceForType();
    }

    @Override
    public final boolean isInitialized() {
        Object state = dynamicMethod(GET_MEMOIZED_IS_INITIALIZED, null, null);
        return state == null || ((Byte) state) != 0;
    }

    @Override
    public final ByteString getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final int getSerializedSize() {
        throw new UnsupportedOperationException("The schema of " + getClass().getName() + " is not kept");
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        throw new UnsupportedOperationException("The schema of " + getClass().getName() + " is not kept");
    }
}
