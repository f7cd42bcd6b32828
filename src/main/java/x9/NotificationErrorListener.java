package x9;

import com.cyvevex.digipass.sdk.utils.notification.client.exceptions.NotificationSDKClientException;

/**
 * Hears a failed registration of the token SDK's notification client.
 */
public interface NotificationErrorListener {
    void onError(NotificationSDKClientException e);
}
