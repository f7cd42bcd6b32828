// Stand-in for CameraX's analyze-image step (androidx.camera is AAR-only; named in the app's package): runs
// the analyzer on one frame and completes the analysis future.
package app.camera;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.e_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class AnalyzeImageTask implements Runnable {
    public final e_2 owner;
    public final ImageProxy image;
    public final ImageAnalysis.Analyzer analyzer;
    public final CallbackToFutureAdapter.Completer completer;

    public AnalyzeImageTask(e_2 owner, ImageProxy image, ImageAnalysis.Analyzer analyzer, CallbackToFutureAdapter.Completer completer) {
        this.owner = owner;
        this.image = image;
        this.analyzer = analyzer;
        this.completer = completer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            analyzer.analyze(image);
            completer.set(null);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}
