// Stand-in for CameraX's ProcessCameraProvider.getInstance function (renamed): the initialized CameraX
// becomes the process camera provider.
package provider;

import androidx.camera.core.CameraX;
import androidx.camera.lifecycle.b_2;

import io.reactivex.functions.Function;

public final class ProviderFunction implements Function<CameraX, b_2> {
    public static final ProviderFunction instance = new ProviderFunction();

    @Override
    public b_2 apply(CameraX cameraX) {
        b_2.c.cameraX = cameraX;
        return b_2.c;
    }
}
