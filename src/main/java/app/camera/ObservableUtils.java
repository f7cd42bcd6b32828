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
    public static io.reactivex.Single withDefaults(final io.reactivex.Single observable) {
        // Every single passed here gets its own new DefaultTransformer.
        return observable.compose(new DefaultTransformer());
    }
}
