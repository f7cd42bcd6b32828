// Stand-in for DataTransport's TransportFactory.
package transport;

public interface SenderFactory {
    <T> EventSender<T> getTransport(String name, Class<T> type, PayloadEncoding encoding, PayloadTransformer<T, byte[]> transformer);
}
