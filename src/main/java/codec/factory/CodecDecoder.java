package codec.factory;

/**
 * Wall-clock time.
 */
public final class CodecDecoder implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
