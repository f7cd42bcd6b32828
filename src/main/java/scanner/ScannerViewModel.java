/*
 * Owns the state that outlives a scanner view: the scanResult LiveData, the ImageAnalysis use
 * case, the barcode scanner, the disposables container and a single-thread executor. The
 * constructor builds the analysis use case and creates the scanner from MlKitContext components.
 * It then installs an ImageAnalyzer on that executor, whose analyze passes each frame to
 * barcodeScanner.process. ScannerFragment adds its camera subscription to disposables, and
 * onCleared disposes them and releases the scanner and the thread.
 */
package scanner;

import android.app.Application;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.h_2;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.logging2.VisionLogger;
import app.dispatch.TaskDispatcher;
import app.prefs.Result2;

import barcode.BarcodeScanner;
import barcode.BarcodeScannerOptions;

import com.google.android.gms.internal.mlkit_vision_barcode.w_2;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mlkit.ExecutorSelector;
import mlkit.MlKitContext;

import io.reactivex.disposables.CompositeDisposable;

import scanning.BarcodeModule;
import scanning.BarcodeTask;
import scanning.ScannerComponents;

public class ScannerViewModel extends AndroidViewModel {
    public final MutableLiveData<Result2<String>> scanResult;
    public final androidx.camera.core.ImageAnalysis imageAnalysis;
    public final BarcodeScanner barcodeScanner;

    public final CompositeDisposable disposables;

    private final ExecutorService threadPool2;

    public ScannerViewModel(Application application) {
        super(application);

        scanResult = new MutableLiveData<>();
        disposables = new CompositeDisposable();

        MutableOptionsBundle androidCamera2 = MutableOptionsBundle.create();
        androidx.camera.core.ImageAnalysis.Builder analysisBuilder = new androidx.camera.core.ImageAnalysis.Builder(androidCamera2);
        Config.Option option = h_2.s;
        Integer optionValue = 0;
        androidCamera2.insertOption(option, Config.OptionPriority.OPTIONAL, optionValue);
        if (androidCamera2.d(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, null) != null && androidCamera2.d(ImageOutputConfig.OPTION_TARGET_RESOLUTION, null) != null) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
        Object analysisDefaults = androidx.camera.core.ImageAnalysis.p;
        h_2 config2 = analysisBuilder.b();

        imageAnalysis = new androidx.camera.core.ImageAnalysis(config2);

        BarcodeScannerOptions options = new BarcodeScannerOptions(256, null);
        ScannerComponents components = MlKitContext.getInstance().get(ScannerComponents.class);
        Objects.requireNonNull(components);
        // The task comes from the components' taskCache, keyed by these options, and the executor
        // from the selector's provider. The logger's library name depends on whether the barcode
        // module is bundled.
        BarcodeTask task = (BarcodeTask) components.taskCache.get(options);
        ExecutorSelector selector = components.executorSelector;
        Objects.requireNonNull(selector);
        Executor executor = selector.executorProvider.get();
        VisionLogger logger = w_2.b(true != BarcodeModule.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        barcodeScanner = new BarcodeScannerImpl(options, task, executor, logger);

        // Analyze frames on a single background thread
        threadPool2 = Executors.newSingleThreadExecutor();
        ImageAnalyzer imageAnalyzer = new ImageAnalyzer(this, 0);
        // Under the imageAnalysis.m lock, the analyzer is registered with threadPool2 through a
        // TaskDispatcher. Only when no analyzer was set before (n is null) is the state made
        // ACTIVE and i() called; n then holds this analyzer.
        synchronized (imageAnalysis.m) {
            imageAnalysis.l.f(threadPool2, new TaskDispatcher(imageAnalysis, imageAnalyzer));
            if (imageAnalysis.n == null) {
                imageAnalysis.c = UseCase.State.ACTIVE;
                imageAnalysis.i();
            }
            imageAnalysis.n = imageAnalyzer;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the container ends any camera subscription the fragment left in it. shutdown
        // lets analysis tasks already submitted finish but accepts no new ones.
        disposables.dispose();
        barcodeScanner.close();
        threadPool2.shutdown();
    }
}
