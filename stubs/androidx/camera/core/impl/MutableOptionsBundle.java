// Stand-in for CameraX's MutableOptionsBundle (androidx.camera is AAR-only): an OptionsBundle that options
// can be put in.
package androidx.camera.core.impl;

public final class MutableOptionsBundle extends OptionsBundle implements k_2 {
    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public static MutableOptionsBundle from(Config config) {
        MutableOptionsBundle bundle = new MutableOptionsBundle();
        copy(config, bundle);
        return bundle;
    }

    // A value already set at a higher priority is kept.
    @Override
    public <T> void insertOption(Config.Option<T> option, Config.OptionPriority priority, T value) {
        Config.OptionPriority existing = priorities.get(option);
        if (existing != null && existing.ordinal() < priority.ordinal()) {
            return;
        }
        values.put(option, value);
        priorities.put(option, priority);
    }
}
