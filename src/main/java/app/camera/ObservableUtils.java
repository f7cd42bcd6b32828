package app.camera;

import app.rx.DefaultTransformer;

/**
 * Utility class for observable defaults.
 * <p>
 * Provides a method for applying the default transformer to a single.
 * </p>
 */
public final class ObservableUtils {
    /**
     * Returns the given single with the default transformer applied.
     *
     * @param observable the single to transform
     * @return the transformed single
     */
    public static ja.o_2 withDefaults(final ja.o_2 observable) {
        // Every single passed here gets its own new DefaultTransformer.
        return observable.g(new DefaultTransformer());
    }
}
