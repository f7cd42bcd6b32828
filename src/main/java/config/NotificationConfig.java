package config;

import android.content.Context;
import android.content.res.Resources;

import ch.bps.access.R;

import com.cyvevex.digipass.sdk.utils.notification.client.exceptions.NotificationSDKClientException;

/**
 * Settings of the push notifications, read from the app's resources.
 */
public class NotificationConfig {
    public String intentType;
    public boolean launchInForeground;
    public int iconResId;
    public int defaultIconResId;
    public int color;
    public String channelName;
    public String channelDescription;

    /**
     * Missing resources give -5450 with the cause attached.
     */
    public static NotificationConfig get(Context context) {
        try {
            Resources resources = context.getResources();
            NotificationConfig config = new NotificationConfig();
            config.intentType = resources.getString(R.string.notification_intent_type_crypto);
            config.launchInForeground = resources.getBoolean(R.bool.notification_launch_in_foreground_crypto);
            config.iconResId = R.drawable.ic_notification_crypto;
            config.defaultIconResId = android.R.drawable.stat_notify_chat;
            config.color = resources.getColor(R.color.notification_color_crypto, null);
            config.channelName = resources.getString(R.string.notification_channel_name_crypto);
            config.channelDescription = resources.getString(R.string.notification_channel_description_crypto);
            return config;
        } catch (Resources.NotFoundException e) {
            throw new NotificationSDKClientException(-5450, e);
        }
    }
}
