// Stand-in for ML Kit's ExecutorSelector (renamed; ML Kit is AAR-only): the background executor that
// detectors run on when the options name none.
package mlkit;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import provide.ValueProvider;

public final class ExecutorSelector {
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "MlKitBackground");
        thread.setDaemon(true);
        return thread;
    });

    public final ValueProvider<Executor> executorProvider = () -> BACKGROUND;
}
