// Stand-in for androidx NotificationCompat.Builder (renamed), building a framework Notification.
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/**
 * Collects a notification's parts; build() gives the framework Notification. The fields of
 * notification itself (defaults, flags, icon) are carried over as they were set.
 */
public class NotificationBuilder {
    public Notification notification = new Notification();
    public int priority;
    public int color;
    public PendingIntent contentIntent;
    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    private Uri sound;
    private ParcelValue style;
    private boolean autoCancel;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.text = text;
        return this;
    }

    public NotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public NotificationBuilder setStyle(ParcelValue style) {
        this.style = style;
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = channelId == null ? new Notification.Builder(context)
                : new Notification.Builder(context, channelId);
        builder.setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setSound(sound)
                .setDefaults(notification.defaults)
                .setPriority(priority)
                .setColor(color)
                .setContentIntent(contentIntent)
                .setAutoCancel(autoCancel);
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.text));
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
