package app.logging2;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_common.zzfs;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.zzh;

import gms.client.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The logger of one library: when each event kind was last logged, the library's version (looked
 * up in the background) and the listeners its events go to.
 */
public final class VisionLogger {
    public final String libraryName;
    public final Map<zzfs, Long> lastLogTimes = new HashMap<>();
    public final Task<String> versionTask;
    public final LoggingListener listener;

    public VisionLogger(Context context, LoggingOptions options) {
        this.libraryName = options.getLibraryName();
        this.versionTask = Task.call(zzh.INSTANCE, () -> DeviceInfo.INSTANCE.lookup(libraryName));
        this.listener = new CompositeLoggingListener(context, options);
    }

    public void log(LogEventSupplier event) {
        listener.onLog(event);
    }
}
