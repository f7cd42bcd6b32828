// Stand-in for DataTransport's Transformer: turns an event payload into the bytes sent.
package transport;

public interface PayloadTransformer<T, U> {
    U apply(T value);
}
