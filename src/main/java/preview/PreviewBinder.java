package preview;

import androidx.camera.lifecycle.b_2;
import androidx.lifecycle.LifecycleOwner;

import app.ui.bind.CalendarStyles;

import io.reactivex.functions.Consumer;

import scanner.ScannerViewModel;

/**
 * Runs on the main thread once the camera provider is ready: the view model's analysis use case is
 * bound to the fragment view's lifecycle, so frames reach the scanner while the view is shown.
 */
public final class PreviewBinder implements Consumer<b_2> {
    public final ScannerViewModel viewModel;
    public final CalendarStyles binding;
    public final LifecycleOwner owner;

    public PreviewBinder(ScannerViewModel viewModel, CalendarStyles binding, LifecycleOwner owner) {
        this.viewModel = viewModel;
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public void accept(b_2 cameraProvider) {
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(owner, viewModel.imageAnalysis);
    }
}
