// Stand-in for ML Kit's barcode scanner component (renamed; ML Kit is AAR-only): one detector task per
// options, and the executor selector.
package scanning;

import barcode.BarcodeScannerOptions;

import java.util.HashMap;
import java.util.Map;

import mlkit.ExecutorSelector;

public final class ScannerComponents {
    public final TaskCache taskCache = new TaskCache();
    public final ExecutorSelector executorSelector = new ExecutorSelector();

    /** Detector tasks by options, made on first request. */
    public static final class TaskCache {
        private final Map<BarcodeScannerOptions, BarcodeTask> tasks = new HashMap<>();

        public synchronized Object get(BarcodeScannerOptions options) {
            BarcodeTask task = tasks.get(options);
            if (task == null) {
                task = new BarcodeTask(options);
                tasks.put(options, task);
            }
            return task;
        }
    }
}
