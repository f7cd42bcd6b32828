// Stand-in for CameraX's ImageAnalysisAbstractAnalyzer (renamed; androidx.camera is AAR-only): the analyzer
// an ImageAnalysis hands its frames to, with the executor it runs on.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class e_2 {
    private Executor executor;
    private ImageAnalysis.Analyzer analyzer;

    // setAnalyzer
    public synchronized void f(Executor executor, ImageAnalysis.Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    // Hands the frame on, or closes it when no analyzer is set.
    public void analyze(ImageProxy image) {
        Executor executor;
        ImageAnalysis.Analyzer analyzer;
        synchronized (this) {
            executor = this.executor;
            analyzer = this.analyzer;
        }
        if (analyzer == null) {
            image.close();
            return;
        }
        executor.execute(() -> analyzer.analyze(image));
    }
}
