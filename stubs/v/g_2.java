// Stand-in for CameraX's CaptureRequestOptions (renamed; androidx.camera is AAR-only): the capture request
// options among a config's options.
package v;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

public final class g_2 extends OptionsBundle {
    g_2(Config config) {
        copy(config, this);
    }

    // getConfig
    public Config l() {
        return this;
    }

    /** Builder. */
    public static final class a_2 {
        private final MutableOptionsBundle options = MutableOptionsBundle.create();

        // from: only the options keyed by a capture request key
        @SuppressWarnings("unchecked")
        public static a_2 d(Config config) {
            a_2 builder = new a_2();
            config.o("camera2.captureRequest.option.", option -> {
                builder.options.insertOption((Config.Option) option, config.e(option), config.a(option));
                return true;
            });
            return builder;
        }

        // build
        public g_2 c() {
            return new g_2(options);
        }
    }
}
