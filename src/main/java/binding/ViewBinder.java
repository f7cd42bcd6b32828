package binding;

import ch.bps.access.MyApplication;

/**
 * Tells the splash whether the start-up work (configuration, instance registration, root check)
 * still has to run in this process.
 */
public final class ViewBinder {

    private ViewBinder() {
    }

    /** True until the configuration's active features have been read. */
    public static boolean needsInitialization() {
        return MyApplication.getInstance().activeFeatures == null;
    }
}
