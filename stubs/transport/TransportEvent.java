// Stand-in for DataTransport's Event: a payload with an optional code and a priority.
package transport;

import com.google.android.datatransport.Priority;

public abstract class TransportEvent<T> {

    public static <T> TransportEvent<T> of(T payload) {
        return new SimpleEvent<>(null, payload, Priority.DEFAULT);
    }

    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();
}
