/*
 * A ValueProvider that makes a new CodecEncoder on every get call. EncoderHolder keeps one shared
 * supplier, created when the holder class is first used.
 */
package codec.factory;

import provide.ValueProvider;

/**
 * 编码器实现，工厂实现
 */
public final class EncoderSupplier implements ValueProvider {

    /**
     * 获取编码器的实现
     *
     * @return 编码器的实现
     */
    @Override
    public Object get() {
        return new CodecEncoder();
    }

    /**
     * 静态内部持有器类，持有单例实例
     */
    public static final class EncoderHolder {
        public static final EncoderSupplier instance = new EncoderSupplier();
    }

}
