// Stand-in for CameraX's ReadableConfig default methods (renamed; androidx.camera is AAR-only): each query
// of a wrapping config goes to the config it wraps.
package cameraconfig;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.o_2;

import java.util.Set;

public final class ConfigDelegates {
    private ConfigDelegates() {
    }

    public static <T> T retrieveOption(o_2 config, Config.Option<T> option) {
        return config.l().a(option);
    }

    public static boolean containsOption(o_2 config, Config.Option<?> option) {
        return config.l().b(option);
    }

    public static Set<Config.Option<?>> listOptions(o_2 config) {
        return config.l().c();
    }

    public static <T> T retrieveOptionOrDefault(o_2 config, Config.Option<T> option, T valueIfMissing) {
        return config.l().d(option, valueIfMissing);
    }

    public static Config.OptionPriority getOptionPriority(o_2 config, Config.Option<?> option) {
        return config.l().e(option);
    }

    public static Set<Config.OptionPriority> getPriorities(o_2 config, Config.Option<?> option) {
        return config.l().g(option);
    }

    public static void findOptions(o_2 config, String idStem, Config.OptionMatcher matcher) {
        config.l().o(idStem, matcher);
    }

    public static <T> T retrieveOptionWithPriority(o_2 config, Config.Option<T> option, Config.OptionPriority priority) {
        return config.l().p(option, priority);
    }
}
