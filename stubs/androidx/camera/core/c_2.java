// Stand-in for CameraX's CameraXConfig (androidx.camera is AAR-only): the options CameraX is set up with.
package androidx.camera.core;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;

public final class c_2 {
    // OPTION_MIN_LOGGING_LEVEL
    public static final Config.Option<Integer> x_3 = Config.Option.create("camerax.core.appConfig.minimumLoggingLevel", Integer.class);

    /** Gives the CameraX configuration (CameraXConfig.Provider). */
    public interface b_2 {
        c_2 getCameraXConfig();
    }

    private final MutableOptionsBundle options;

    public c_2(MutableOptionsBundle options) {
        this.options = options;
    }

    // retrieveOption
    public <T> T d(Config.Option<T> option, T valueIfMissing) {
        return options.d(option, valueIfMissing);
    }
}
