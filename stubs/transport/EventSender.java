// Stand-in for DataTransport's Transport: sends events of one kind.
package transport;

public interface EventSender<T> {
    void send(TransportEvent<T> event);
}
