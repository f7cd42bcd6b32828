// Stand-in for ML Kit's logging runnable (renamed; ML Kit is AAR-only): hands one event to the logger.
package tasks;

import app.logging2.LogEventSupplier;
import app.logging2.VisionLogger;

import com.google.android.gms.internal.mlkit_vision_common.zzfs;

public final class LogTask implements Runnable {
    private final VisionLogger logger;
    private final LogEventSupplier event;
    public final zzfs kind;
    public final String version;

    public LogTask(VisionLogger logger, LogEventSupplier event, zzfs kind, String version) {
        this.logger = logger;
        this.event = event;
        this.kind = kind;
        this.version = version;
    }

    @Override
    public void run() {
        logger.log(event);
    }
}
