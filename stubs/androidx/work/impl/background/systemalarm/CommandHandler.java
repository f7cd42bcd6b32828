// Stand-in for WorkManager's systemalarm CommandHandler (androidx.work is AAR-only): builds the intent
// an alarm delivers when a work spec's delay is over; c is the renamed createDelayMetIntent.
package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

public final class CommandHandler {
    public static final String ACTION_DELAY_MET = "ACTION_DELAY_MET";
    public static final String KEY_WORKSPEC_ID = "KEY_WORKSPEC_ID";

    private CommandHandler() {
    }

    public static Intent c(Context context, String workSpecId) {
        return new Intent(ACTION_DELAY_MET).setPackage(context.getPackageName()).putExtra(KEY_WORKSPEC_ID, workSpecId);
    }
}
