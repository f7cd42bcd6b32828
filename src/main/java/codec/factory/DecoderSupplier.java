/*
 * A ValueProvider that makes a new CodecDecoder on every get call. DecoderHolder keeps one shared
 * supplier, created when the holder class is first used.
 */
package codec.factory;

import provide.ValueProvider;

/**
 * 解码器实现，工厂实现
 */
public final class DecoderSupplier implements ValueProvider {

    /**
     * 获取解码器 的实现
     *
     * @return 解码器的实现
     */
    @Override
    public Object get() {
        return new CodecDecoder();
    }

    /**
     * 静态内部持有器类，持有单例实例
     */
    public static final class DecoderHolder {
        public static final DecoderSupplier instance = new DecoderSupplier();
    }

}
