// Stand-in for CameraX's CaptureConfig (androidx.camera is AAR-only): what one capture request is made of.
// Members the app's code calls by letter keep those names.
package androidx.camera.core.impl;

import android.hardware.camera2.CaptureRequest;

import capture.CaptureCallback;
import capture.ResultIndexMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CaptureConfig {
    // OPTION_ROTATION
    public static final Config.Option<Integer> g = Config.Option.create("camerax.core.captureConfig.rotation", int.class);
    // OPTION_JPEG_QUALITY
    public static final Config.Option<Integer> h = Config.Option.create("camerax.core.captureConfig.jpegQuality", Integer.class);

    /** Takes a use case's options into a capture config builder. */
    public interface OptionUnpacker {
    }

    private final List<DeferrableSurface> surfaces;
    // the implementation options
    public final Config b;
    // the template type
    public final int c;
    // the capture callbacks
    public final List<CaptureCallback> d;
    public final boolean useRepeatingSurface;
    // the tag bundle
    public final ResultIndexMapper f;

    public CaptureConfig(List<DeferrableSurface> surfaces, Config options, int templateType, List<CaptureCallback> callbacks, boolean useRepeatingSurface, ResultIndexMapper tags) {
        this.surfaces = surfaces;
        this.b = options;
        this.c = templateType;
        this.d = Collections.unmodifiableList(callbacks);
        this.useRepeatingSurface = useRepeatingSurface;
        this.f = tags;
    }

    // getSurfaces
    public List<DeferrableSurface> a() {
        return Collections.unmodifiableList(surfaces);
    }

    public static final class Builder {
        private final List<DeferrableSurface> surfaces = new ArrayList<>();
        // the options
        public MutableOptionsBundle b = MutableOptionsBundle.create();
        // the template type
        public int c = -1;
        private final List<CaptureCallback> callbacks = new ArrayList<>();
        private final java.util.Map<String, Integer> tags = new java.util.HashMap<>();

        public void setTemplateType(int templateType) {
            c = templateType;
        }

        // addAllCameraCaptureCallbacks
        public void a(Collection<CaptureCallback> captureCallbacks) {
            for (CaptureCallback callback : captureCallbacks) {
                b(callback);
            }
        }

        // addCameraCaptureCallback
        public void b(CaptureCallback callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        // addImplementationOptions
        @SuppressWarnings("unchecked")
        public void c(Config config) {
            for (Config.Option option : config.c()) {
                b.insertOption(option, config.e(option), config.a(option));
            }
        }

        public void addImplementationOptions(Config config) {
            c(config);
        }

        public <T> void setCaptureRequestOption(CaptureRequest.Key<T> key, T value) {
            b.insertOption(new a_2<>("camera2.captureRequest.option." + key.getName(), Object.class, key), Config.OptionPriority.OPTIONAL, value);
        }

        public CaptureConfig build() {
            return new CaptureConfig(new ArrayList<>(surfaces), OptionsBundle.from(b), c, new ArrayList<>(callbacks), false, new ResultIndexMapper(tags));
        }
    }
}
