// Stand-in for CameraX's Camera2ImplConfig (renamed; androidx.camera is AAR-only): camera2 options of a use
// case. The option fields keep the letters the app's code reads.
package camera2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.a_2;

import p.c_2;

public final class Camera2Options extends OptionsBundle {
    // TEMPLATE_TYPE_OPTION
    public static final Config.Option<Integer> s = Config.Option.create("camera2.captureRequest.templateType", int.class);
    // DEVICE_STATE_CALLBACK_OPTION
    public static final Config.Option<CameraDevice.StateCallback> t = Config.Option.create("camera2.cameraDevice.stateCallback", CameraDevice.StateCallback.class);
    // SESSION_STATE_CALLBACK_OPTION
    public static final Config.Option<CameraCaptureSession.StateCallback> u = Config.Option.create("camera2.cameraCaptureSession.stateCallback", CameraCaptureSession.StateCallback.class);
    // SESSION_CAPTURE_CALLBACK_OPTION
    public static final Config.Option<CameraCaptureSession.CaptureCallback> v = Config.Option.create("camera2.cameraCaptureSession.captureCallback", CameraCaptureSession.CaptureCallback.class);
    // CAMERA_EVENT_CALLBACK_OPTION
    public static final Config.Option<c_2> w = Config.Option.create("camera2.cameraEvent.callback", c_2.class);

    public Camera2Options(Config config) {
        copy(config, this);
    }

    /** Builds camera2 options, each capture request key under its option. */
    public static final class OptionsBuilder {
        public final MutableOptionsBundle options = MutableOptionsBundle.create();

        public <T> OptionsBuilder setCaptureRequestOption(CaptureRequest.Key<T> key, T value) {
            options.insertOption(new a_2<>("camera2.captureRequest.option." + key.getName(), Object.class, key), Config.OptionPriority.OPTIONAL, value);
            return this;
        }

        public Camera2Options build() {
            return new Camera2Options(options);
        }
    }
}
