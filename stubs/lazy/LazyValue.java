// Stand-in for Firebase's Lazy: asks its provider once, on first use.
package lazy;

import provide.ValueProvider;

public final class LazyValue<T> implements ValueProvider<T> {
    private ValueProvider<T> provider;
    private volatile T value;

    public LazyValue(ValueProvider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = provider.get();
                    provider = null;
                }
            }
        }
        return value;
    }
}
