package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Utility class for building CaptureRequest instances for camera capture operations.
 * <p>This class provides methods to apply configurations and build a CaptureRequest
 * based on the source and configured surfaces.</p>
 */
public class CaptureRequestBuilders {
    /**
     * Applies the given configuration to the CaptureRequest.Builder.
     *
     * @param builder the CaptureRequest.Builder to configure
     * @param config  the configuration to apply
     */
    public static void applyConfig(final CaptureRequest.Builder builder, final Config config) {
        // Every option in the config is copied onto the builder as a CaptureRequest key.
        final v.g_2 build = v.g_2.a_2.d(config).c();
        for (final Iterator iterator = build.c().iterator(); iterator.hasNext();) {
            final Config.Option option = (Config.Option) iterator.next();
            final CaptureRequest.Key key = (CaptureRequest.Key) option.b();
            // A key the device rejects is logged and skipped, so one unsupported option does not
            // abort the whole request.
            try {
                builder.set(key, build.l().a(option));
            }
            catch (IllegalArgumentException ex) {
                camera.CameraLog.debug("CaptureRequestBuilder", "CaptureRequest.Key is not supported: " + key, null);
            }
        }
    }

    /**
     * Creates a CaptureRequest based on the provided capture configuration and available surfaces.
     *
     * @param captureConfig    the capture configuration describing the capture
     * @param cameraDevice     the CameraDevice to use for creating the CaptureRequest
     * @param configuredSurfaces the mapping from DeferrableSurfaces to Surface objects
     * @return the constructed CaptureRequest, or null if cameraDevice is null or there are no surfaces
     * @throws CameraAccessException if a camera access error occurs
     */
    public static CaptureRequest createCaptureRequest(final androidx.camera.core.impl.CaptureConfig captureConfig, final CameraDevice cameraDevice, final Map<DeferrableSurface, Surface> configuredSurfaces) throws CameraAccessException {
        // A null device gives null, not an exception.
        if (cameraDevice == null) {
            return null;
        }
        final List<DeferrableSurface> a = captureConfig.a();
        final ArrayList<Surface> surfaces = new ArrayList<Surface>();
        final Iterator<DeferrableSurface> iterator = a.iterator();
        while (iterator.hasNext()) {
            // Every surface the config lists must be in the map. A missing one throws instead of
            // being skipped.
            final Surface surface = configuredSurfaces.get(iterator.next());
            if (surface == null) {
                throw new IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap");
            }
            surfaces.add(surface);
        }
        // A config that lists no surfaces also gives null.
        if (surfaces.isEmpty()) {
            return null;
        }
        // The template passed to createCaptureRequest comes from captureConfig.c.
        final CaptureRequest.Builder captureRequest = cameraDevice.createCaptureRequest(captureConfig.c);
        applyConfig(captureRequest, captureConfig.b);
        final Config b = captureConfig.b;
        final Config.Option<Integer> g = androidx.camera.core.impl.CaptureConfig.g;
        // JPEG orientation and quality are set after applyConfig, so these values win over the
        // same keys set by it.
        if (b.b(g)) {
            captureRequest.set(CaptureRequest.JPEG_ORIENTATION, (Integer) captureConfig.b.a(g));
        }
        final Config b2 = captureConfig.b;
        final Config.Option<Integer> h = androidx.camera.core.impl.CaptureConfig.h;
        if (b2.b(h)) {
            // JPEG_QUALITY takes a Byte, so the Integer is narrowed. Values up to 127 pass
            // unchanged.
            captureRequest.set(CaptureRequest.JPEG_QUALITY, captureConfig.b.a(h).byteValue());
        }
        final Iterator<Surface> iterator2 = surfaces.iterator();
        while (iterator2.hasNext()) {
            captureRequest.addTarget(iterator2.next());
        }
        // The tag comes back through CaptureRequest.getTag in the capture callbacks for this
        // request.
        captureRequest.setTag(captureConfig.f);
        return captureRequest.build();
    }
}
