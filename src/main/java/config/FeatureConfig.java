package config;

/**
 * Whether the home menu offers only the features the backend enabled for this instance
 * (MyApplication.activeFeatures) rather than all of them.
 */
public final class FeatureConfig {

    private static final boolean FILTER_BY_ACTIVE_FEATURES = true;

    private FeatureConfig() {
    }

    public static boolean isEnabled() {
        return FILTER_BY_ACTIVE_FEATURES;
    }
}
