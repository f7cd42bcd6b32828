package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.SessionConfig;

import java.util.Iterator;
import java.util.Objects;

/**
 * Handles the application of capture session configurations.
 * <p>
 * Applies session configurations to the session builder based on the provided use case configuration.
 * It merges device state callbacks, session state callbacks, capture callbacks and capture options
 * taken from the use case configuration.
 * </p>
 */
public final class CaptureConfigApplier implements SessionConfig.d_2 {
    /**
     * Singleton instance of the CaptureConfigApplier.
     */
    public static final CaptureConfigApplier INSTANCE = new CaptureConfigApplier();

    /**
     * Applies the session configuration to the provided session builder based on the current use case configuration.
     *
     * @param useCaseConfig  the use case configuration containing session settings
     * @param sessionBuilder the session builder to which the configurations will be applied
     */
    @Override
    public void a(final androidx.camera.core.impl.UseCaseConfig<?> useCaseConfig, final SessionConfig.b_2 sessionBuilder) {
        // n(null) gives null when the use case has no default session config. The template then
        // comes from an empty SessionConfig, and the options come from m_2.s.
        final SessionConfig n = useCaseConfig.n(null);
        final Config s = androidx.camera.core.impl.OptionsBundle.emptyBundle();
        final int defaultTemplateType = SessionConfig.a().f.c;
        Config s2;
        int c;
        if (n != null) {
            c = n.f.c;
            // Callbacks from the session config are added first, and the defaults below are added
            // after them.
            for (final CameraDevice.StateCallback stateCallback : n.b) {
                sessionBuilder.b(stateCallback);
            }
            final Iterator<CameraCaptureSession.StateCallback> iterator2 = n.c.iterator();
            while (iterator2.hasNext()) {
                sessionBuilder.c(iterator2.next());
            }
            sessionBuilder.b.a(n.f.d);
            s2 = n.f.b;
        }
        else {
            c = defaultTemplateType;
            s2 = s;
        }
        final androidx.camera.core.impl.CaptureConfig.Builder b2 = sessionBuilder.b;
        Objects.requireNonNull(b2);
        // The options are replaced with a copy of s2, not merged into what the builder already
        // holds.
        b2.b = androidx.camera.core.impl.MutableOptionsBundle.from(s2);
        // A template set on the use case config overrides the one taken from the session config.
        sessionBuilder.b.c = useCaseConfig.d(camera2.Camera2Options.s, c).intValue();
        // The default callbacks apply only when the use case config sets none for these options.
        sessionBuilder.b(useCaseConfig.d(camera2.Camera2Options.t, new DefaultDeviceStateCallback()));
        sessionBuilder.c(useCaseConfig.d(camera2.Camera2Options.u, new DefaultSessionStateCallback()));
        final CameraCaptureSession.CaptureCallback captureCallback = useCaseConfig.d(camera2.Camera2Options.v, new DefaultCaptureCallback());
        // The same adapter is registered on the capture config and kept in sessionBuilder.f.
        final CaptureCallbackAdapter callbackAdapter = new CaptureCallbackAdapter(captureCallback);
        sessionBuilder.b.b(callbackAdapter);
        sessionBuilder.f.add(callbackAdapter);
        final androidx.camera.core.impl.MutableOptionsBundle y = androidx.camera.core.impl.MutableOptionsBundle.create();
        final Config.Option option = camera2.Camera2Options.w;
        y.insertOption(option, Config.OptionPriority.OPTIONAL, useCaseConfig.d(option, p.c_2.d()));
        sessionBuilder.b.c(y);
        // The use case options are merged last.
        sessionBuilder.b.c(v.g_2.a_2.d(useCaseConfig).c());
    }
}
