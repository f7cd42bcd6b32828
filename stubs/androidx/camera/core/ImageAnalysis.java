// Stand-in for CameraX's ImageAnalysis (androidx.camera is AAR-only): hands each camera frame to an analyzer
// on the analyzer's executor.
package androidx.camera.core;

import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.h_2;

import java.util.concurrent.Executor;

public class ImageAnalysis extends UseCase {
    // the default config
    public static final h_2 p = new h_2(MutableOptionsBundle.create());

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private final MutableOptionsBundle config;

        public Builder(MutableOptionsBundle config) {
            this.config = config;
        }

        // getUseCaseConfig
        public h_2 b() {
            return new h_2(config);
        }
    }

    // the analyzer lock
    public final Object m = new Object();
    public final e_2 l = new e_2();
    // the subscribed analyzer
    public Analyzer n;
    public final h_2 config;

    public ImageAnalysis(h_2 config) {
        this.config = config;
    }
}
