// Stand-in for CameraX's ProcessCameraProvider (androidx.camera is AAR-only): binds use cases to a
// lifecycle; an active ImageAnalysis gets frames from the camera while the lifecycle is started.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;
import androidx.camera.core.FileCamera;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    // the process-wide provider
    public static final b_2 c = new b_2();

    public CameraX cameraX;
    private final List<Binding> bindings = new ArrayList<>();

    public void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                Binding binding = new Binding(owner, (ImageAnalysis) useCase);
                bindings.add(binding);
                owner.getLifecycle().addObserver(binding);
            }
        }
    }

    public void unbindAll() {
        for (Binding binding : new ArrayList<>(bindings)) {
            binding.unbind();
        }
    }

    /** One analysis on one lifecycle: the camera runs while both are on. */
    public final class Binding implements LifecycleObserver, Runnable {
        final LifecycleOwner owner;
        final ImageAnalysis analysis;
        final FileCamera camera;

        Binding(LifecycleOwner owner, ImageAnalysis analysis) {
            this.owner = owner;
            this.analysis = analysis;
            this.camera = new FileCamera(analysis);
            analysis.addStateListener(this);
        }

        // The use case's state changed.
        @Override
        public void run() {
            update();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind();
            } else {
                update();
            }
        }

        void update() {
            if (analysis.c == UseCase.State.ACTIVE
                    && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                camera.start();
            } else {
                camera.stop();
            }
        }

        void unbind() {
            camera.stop();
            analysis.removeStateListener(this);
            owner.getLifecycle().removeObserver(this);
            bindings.remove(this);
        }
    }
}
