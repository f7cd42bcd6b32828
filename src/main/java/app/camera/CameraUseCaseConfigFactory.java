/*
 * Builds the default CameraX use-case configuration for each capture type, reading the display
 * through a window manager fetched once in the constructor. Each call fills a fresh mutable
 * bundle: a preview-template session config that can carry a high-quality tonemap option for
 * previews, a capture config whose template follows the capture type, the matching capture-config
 * unpacker, a maximum resolution for previews and the current display rotation. Every option is
 * inserted at OPTIONAL priority, and the bundle is returned as an OptionsBundle.
 */
package app.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.ArrayMap;
import android.util.Size;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import camera2.Camera2Options;

import capture.CaptureCallback;
import capture.DefaultIndexMapper;
import capture.ResultIndexMapper;

import extensions.Camera2Extension;
import extensions.ExtensionRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

public final class CameraUseCaseConfigFactory implements UseCaseConfigFactory {

    /**
     * Upper bound used only for previews. The cap compares pixel areas, here 1920 x 1080 =
     * 2,073,600, and does not check width and height separately.
     */
    public static final Size PREVIEW_SIZE = new Size(1920, 1080);
    /**
     * Queried on every getConfig call, so rotation and display size are read when the call is
     * made, not at construction.
     */
    public final WindowManager windowManager;

    public CameraUseCaseConfigFactory(Context context) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Nullable
    @Override
    public Config getConfig(@NonNull CaptureType captureType) {
        Config.OptionPriority optional = Config.OptionPriority.OPTIONAL;
        MutableOptionsBundle mutableOptionsBundle = MutableOptionsBundle.create();

        HashSet surfaceTags = new HashSet<>();
        final CaptureConfig.Builder sessionBuilder = new CaptureConfig.Builder();
        ArrayList<CameraDevice.StateCallback> deviceStateCallbacks = new ArrayList<>();
        ArrayList<CameraCaptureSession.StateCallback> sessionStateCallbacks = new ArrayList<>();
        ArrayList<SessionConfig.ErrorListener> list = new ArrayList<>();
        ArrayList<CaptureCallback> cameraCaptureCallbacks = new ArrayList<>();
        // The session config always uses the preview template, whatever the capture type; only the
        // capture config below varies.
        sessionBuilder.setTemplateType(CameraDevice.TEMPLATE_PREVIEW);
        if (captureType == CaptureType.PREVIEW) {
            // The preview session gets an implementation option only when a Camera2Extension is
            // registered. The option id joins the capture-request prefix and the key name, and its
            // value is TONEMAP_MODE_HIGH_QUALITY.
            Camera2Extension extension =
                    ExtensionRegistry.get(Camera2Extension.class);
            if (extension != null) {
                final MutableOptionsBundle builder = MutableOptionsBundle.create();
                final CaptureRequest.Key<Integer> key = CaptureRequest.TONEMAP_MODE;
                final Integer tonemapMode = CaptureRequest.TONEMAP_MODE_HIGH_QUALITY;
                builder.insertOption(
                        new androidx.camera.core.impl.a_2<>("camera2.captureRequest.option." + key.getName(), Object.class, key), optional, tonemapMode);
                sessionBuilder.addImplementationOptions(new Camera2Options(OptionsBundle.from(builder)));
            }
        }

        mutableOptionsBundle.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, optional, new SessionConfig(new ArrayList<>(surfaceTags), deviceStateCallbacks, sessionStateCallbacks, cameraCaptureCallbacks, list, sessionBuilder.build()));
        mutableOptionsBundle.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, optional, CaptureConfigApplier.INSTANCE);

        final HashSet captureTags = new HashSet<>();
        MutableOptionsBundle builder = MutableOptionsBundle.create();
        ArrayList<CaptureCallback> cameraCaptureCallbackList = new ArrayList<>();
        final Map<String, Integer> builderIndexMap = new ArrayMap<>();

        ResultIndexMapper builderMapper = new DefaultIndexMapper(builderIndexMap);

        final int template;

        // IMAGE_CAPTURE gets the still-capture template and the three streaming types get the
        // preview template. Any other type gets -1, which is passed into the capture config as is.
        switch (captureType) {
            case IMAGE_CAPTURE:
                template = CameraDevice.TEMPLATE_STILL_CAPTURE;
                break;
            case PREVIEW:
            case IMAGE_ANALYSIS:
            case VIDEO_CAPTURE:
                template = CameraDevice.TEMPLATE_PREVIEW;
                break;
            default:
                template = -1;
                break;
        }

        // Copy the tags into an immutable mapper
        ArrayMap<String, Integer> tagMap = new ArrayMap<>();
        for (String tagKey : builderIndexMap.keySet()) {
            tagMap.put(tagKey, builderMapper.getTag(tagKey));
        }
        mutableOptionsBundle.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, optional,
                new CaptureConfig(
                        new ArrayList<>(captureTags),
                        OptionsBundle.from(builder),
                        template,
                        cameraCaptureCallbackList,
                        false,
                        new ResultIndexMapper(tagMap)));
        // Image capture gets ImageCaptureDefaults as unpacker. Every other type gets
        // PreviewDefaults, including any type that received template -1.
        mutableOptionsBundle.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, optional, captureType == CaptureType.IMAGE_CAPTURE
                ? ImageCaptureDefaults.DEFAULTS : PreviewDefaults.DEFAULTS);

        if (captureType == CaptureType.PREVIEW) {
            Size displaySize;

            Point displaySizePoint;
            final Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            // A portrait reading of 1080 x 2400 is swapped to 2400 x 1080. Equal sides go through
            // the else branch with no visible change.
            if (point.x > point.y) {
                // The longer side of the display becomes the width.
                displaySizePoint = new Point(point.x, point.y);
            } else {
                displaySizePoint = new Point(point.y, point.x);
            }

            displaySize = new Size(displaySizePoint.x, displaySizePoint.y);

            // Area check: 2400 x 1080 = 2,592,000 exceeds 2,073,600 and is replaced by
            // PREVIEW_SIZE. 2200 x 900 = 1,980,000 is kept even though its width is above 1920.
            if (displaySize.getWidth() * displaySize.getHeight()
                    > PREVIEW_SIZE.getWidth() * PREVIEW_SIZE.getHeight()
            ) {
                displaySize = PREVIEW_SIZE;
            }
            mutableOptionsBundle.insertOption(ImageOutputConfig.OPTION_MAX_RESOLUTION, optional, displaySize);
        }

        // Rotation is set for every capture type, not only for previews.
        int rotation = windowManager.getDefaultDisplay().getRotation();
        mutableOptionsBundle.insertOption(ImageOutputConfig.OPTION_TARGET_ROTATION, optional, rotation);

        return OptionsBundle.from(mutableOptionsBundle);
    }

}
