package app.devicebinding;

import android.content.Context;

/**
 * What the device id is computed from: flagOne takes the Android id, flagTwo the hardware
 * description (Build fields). Both are on by default.
 */
public class DeviceIdOptions {
    public final String salt;
    public final Context context;
    public boolean flagOne = true;
    public boolean flagTwo = true;

    public DeviceIdOptions(String salt, Context context) {
        this.salt = salt;
        this.context = context;
    }
}
