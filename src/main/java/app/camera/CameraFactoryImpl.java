package app.camera;

import android.content.Context;
import android.media.CamcorderProfile;

import androidx.camera.core.CameraUnavailableException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Maintains a mapping of camera IDs to CameraImpl instances.
 * <p>
 * An instance is created for each of the given camera IDs.
 * </p>
 */
public final class CameraFactoryImpl implements x.g_2 {
    public final ProfileChecker hasProfileChecker;
    public final Map<String, CameraImpl> cameraProfiles;

    /**
     * Constructs a CameraFactoryImpl with the specified context, cameraObject, and cameraIds.
     *
     * @param context      The context used to initialize camera resources.
     * @param cameraObject The object representing camera-related resources or configuration.
     * @param cameraIds    A set of camera identifiers to initialize camera instances.
     * @throws CameraUnavailableException if a camera cannot be initialized.
     */
    public CameraFactoryImpl(final Context context, final Object cameraObject, final Set<String> cameraIds) throws CameraUnavailableException {
        // Every CameraImpl built below shares this CamcorderProfile.hasProfile check.
        final ProfileChecker s = CamcorderProfile::hasProfile;
        this.cameraProfiles = new HashMap<String, CameraImpl>();
        this.hasProfileChecker = s;
        // A cameraObject of type r.j_2 is reused. Anything else, including null, leads to a new
        // one built from context.
        final r.j_2 a = (cameraObject instanceof r.j_2) ? ((r.j_2) cameraObject) : r.j_2.a(context, y.a_2.e());
        Objects.requireNonNull(context);
        // One CameraImpl is made per id, and an empty set leaves the map empty. If any constructor
        // throws CameraUnavailableException, no factory is produced.
        for (final String s2 : cameraIds) {
            this.cameraProfiles.put(s2, new CameraImpl(context, s2, a, this.hasProfileChecker));
        }
    }
}
