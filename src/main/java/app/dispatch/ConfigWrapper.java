/*
 * Wraps a CameraX Config behind the o_2 interface. Each query method hands the wrapper itself to
 * ConfigDelegates, and l() returns the wrapped config. The nested Builder gathers options in a
 * MutableOptionsBundle and wraps them in an OptionsBundle on build. fromConfig fills a new builder
 * by walking the source config's camera2 capture-request options with a kind 0 TaskDispatcher.
 */
package app.dispatch;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.k_2;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.o_2;

import java.util.Set;

import camera.ConfigBuilder;

import cameraconfig.ConfigDelegates;

public class ConfigWrapper implements o_2 {
    /**
     * Set once in the constructor and returned unchanged by l().
     */
    public final Config config;

    public ConfigWrapper(Config config) {
        this.config = config;
    }

    @Override
    public Object a(Config.Option option) {
        return ConfigDelegates.retrieveOption(this, option);
    }

    @Override
    public boolean b(Config.Option option) {
        return ConfigDelegates.containsOption(this, option);
    }

    @Override
    public Set c() {
        return ConfigDelegates.listOptions(this);
    }

    @Override
    public Object d(Config.Option option, Object valueIfMissing) {
        return ConfigDelegates.retrieveOptionOrDefault(this, option, valueIfMissing);
    }

    @Override
    public Config.OptionPriority e(Config.Option option) {
        return ConfigDelegates.getOptionPriority(this, option);
    }

    @Override
    public Set g(Config.Option option) {
        return ConfigDelegates.getPriorities(this, option);
    }

    @Override
    public Config l() {
        return config;
    }

    @Override
    public void o(String idStem, Config.OptionMatcher matcher) {
        ConfigDelegates.findOptions(this, idStem, matcher);
    }

    @Override
    public Object p(Config.Option option, Config.OptionPriority priority) {
        return ConfigDelegates.retrieveOptionWithPriority(this, option, priority);
    }

    public static final class Builder implements ConfigBuilder<ConfigWrapper> {
        /**
         * A new empty bundle for each builder; fromConfig and the getMutableConfig caller both
         * write into it.
         */
        public final MutableOptionsBundle options = MutableOptionsBundle.create();

        @Override
        public k_2 getMutableConfig() {
            return options;
        }

        public ConfigWrapper build() {
            // Reads the options as they are at this call, so inserts made before build are
            // included.
            return new ConfigWrapper(OptionsBundle.from(options));
        }

        public static Builder fromConfig(Config config) {
            Builder bldr = new Builder();
            // The dispatcher holds both the new builder and the source config, so each matched
            // option can be read from config and inserted into bldr.
            config.o("camera2.captureRequest.option.",
                    new TaskDispatcher(bldr, config));
            return bldr;
        }
    }
}
