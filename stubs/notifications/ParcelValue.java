// Stand-in for androidx NotificationCompat.BigTextStyle (renamed).
package notifications;

/**
 * Expanded text of a notification.
 */
public class ParcelValue {
    public CharSequence text;

    public ParcelValue bigText(CharSequence text) {
        this.text = text;
        return this;
    }
}
