package agent.runtime;

import android.content.Context;
import android.provider.Settings;

import kotlin.jvm.internal.Intrinsics;

public class DeveloperOptionsState {
    public final boolean enabled;

    /**
     * Mode 1 reads whether developer options are switched on; any other mode
     * compares the mock-location setting with "0".
     */
    public DeveloperOptionsState(Context context, int mode) {
        // A mock_location value that is missing reads as null, so enabled is false. Only the exact
        // string "0" gives true.
        if (mode != 1) {
            String string = Settings.Secure.getString(context.getContentResolver(), "mock_location");
            enabled = Intrinsics.areEqual(string, "0");
            return;
        }
        // If the setting is absent, the default of 0 applies and enabled is false.
        enabled = Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0;
    }

    public DeveloperOptionsState(boolean enabled) {
        this.enabled = enabled;
    }
}
