// Stand-in for DataTransport's plain Event value.
package transport;

import com.google.android.datatransport.Priority;

public final class SimpleEvent<T> extends TransportEvent<T> {
    private final Integer code;
    private final T payload;
    private final Priority priority;

    public SimpleEvent(Integer code, T payload, Priority priority) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public T getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }
}
