/*
 * Turns an incoming Firebase data message into either a directly launched activity or a posted
 * system notification. onMessageReceived takes the title, subject, payload, heads-up flag and id
 * out of the data map. It then builds a VIEW intent for this package that carries the payload and
 * the leftover entries. If foreground launching is configured and the process is foreground or
 * visible, that intent is started at once. Otherwise buildNotification wraps it in a PendingIntent
 * on a channel prepared by createNotificationChannel, and the result is posted under a fixed tag.
 */
package com.cyvevex.digipass.sdk.utils.notification.client;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cyvevex.digipass.sdk.utils.notification.client.exceptions.NotificationSDKClientException;

import config.NotificationConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import notifications.NotificationBuilder;
import notifications.ParcelValue;

import app.crypto.CryptoUtils;

public class NotificationIntentService extends FirebaseMessagingService {
    public static final String TAG = NotificationIntentService.class.getName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        boolean isHeadsUpAlert;
        // Each known key is read and then removed, so whatever remains in the map is forwarded
        // untouched as custom attributes.
        Map<String, String> dataMap = remoteMessage.getData();
        String strNotificationId = dataMap.get("notificationId");
        dataMap.remove("notificationId");
        String sTitle = dataMap.get("title");
        dataMap.remove("title");
        String sSubject = dataMap.get("subject");
        dataMap.remove("subject");
        String sBody = dataMap.get("vascoPayload");
        dataMap.remove("vascoPayload");
        String sHeadsUpAlert = dataMap.get("headsUp");
        dataMap.remove("headsUp");
        // Only the exact string "1" turns on a heads-up alert; a missing value or any other text,
        // such as "true", leaves it off.
        if (!"1".equals(sHeadsUpAlert)) {
            isHeadsUpAlert = false;
        } else {
            isHeadsUpAlert = true;
        }
        int iNotificationId = -1;
        // An empty id, or one that parses to -1, is replaced by the high 64 bits of a random UUID
        // truncated to int, so id-less messages usually do not overwrite one another.
        if (CryptoUtils.isEmpty(strNotificationId) || (iNotificationId = Integer.parseInt(strNotificationId)) == -1) {
            int randomNotificationId = (int) UUID.randomUUID().getMostSignificantBits();
            iNotificationId = randomNotificationId;
        }
        // Title, subject and payload must all be present; otherwise the message is dropped with
        // nothing logged.
        if (sTitle != null && sSubject != null && sBody != null) {
            Context context = getBaseContext();
            String strContextPackageName = getPackageName();
            // The leftover entries are copied into a HashMap, which is Serializable, so they can
            // travel as an intent extra.
            HashMap hashMap = new HashMap(dataMap);
            try {
                String strType = NotificationConfig.get(context).intentType;
                Intent intent = new Intent();
                intent.setPackage(strContextPackageName);
                intent.setType(strType);
                intent.putExtra("com.cyvevex.digipass.sdk.utils.notification.VASCO_PAYLOAD", sBody);
                intent.putExtra("com.cyvevex.digipass.sdk.utils.notification.CUSTOM_ATTRIBUTES", hashMap);
                intent.setAction("android.intent.action.VIEW");
                if (NotificationConfig.get(context).launchInForeground) {
                    // getMyMemoryState fills in this process's importance; only foreground or
                    // visible counts, so a backgrounded app falls through to a notification.
                    ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(myProcess);
                    boolean isInForeground = myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                    if (isInForeground) {
                        // Needed to start an activity from a service context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("com.cyvevex.digipass.sdk.utils.notification.FOREGROUND_NOTIFICATION", true);
                        startActivity(intent);
                        return;
                    }
                }
                // False marks intents delivered through a tapped notification, as opposed to the
                // direct launch above, which returns without posting anything.
                intent.putExtra("com.cyvevex.digipass.sdk.utils.notification.FOREGROUND_NOTIFICATION", false);
                Notification notification = buildNotification(intent, strContextPackageName, sTitle, sSubject, isHeadsUpAlert, iNotificationId, context);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                // Posting with the same tag and id replaces an earlier notification, so a sender
                // that reuses an id updates the existing notification instead of stacking a new
                // one.
                notificationManager.notify("com.cyvevex.digipass.sdk.utils.notification.client", iNotificationId, notification);
            } catch (NotificationSDKClientException nsce) {
                Log.w(TAG, new StringBuilder("NotificationSDKClientException catched with error code:").append(nsce.getErrorCode()).toString());
                if (nsce.getErrorCode() == -5450 && nsce.getCause() != null) {
                    Throwable cause = nsce.getCause();
                    Log.w(TAG, cause.getMessage());
                }
            }
        }
    }

    /**
     * From API 26 on, this ensures two channels exist: one named after the package and one with a
     * ".high" suffix and a higher importance value. Heads-up alerts use the suffixed channel, so
     * for package "a.b" that is "a.b.high". Older releases have no channels, so the builder gets a
     * null channel id.
     */
    public final Notification buildNotification(Intent intent, String strContextPackageName, String sTitle, String sSubject, boolean isHeadsUpAlert, int iNotificationId, Context context) {
        NotificationBuilder notificationBuilder;
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(2);
        if (Build.VERSION.SDK_INT < 26) {
            notificationBuilder = new NotificationBuilder(context, null);
        } else {
            String strChannelId = strContextPackageName + ".high";
            // Both channels are ensured on every call, whichever one is used; any that already
            // exist are skipped.
            createNotificationChannel(context, strContextPackageName, 3);
            createNotificationChannel(context, strChannelId, 4);
            String strChannelId2 = strContextPackageName;
            if (isHeadsUpAlert) {
                strChannelId2 = strChannelId;
            }
            notificationBuilder = new NotificationBuilder(context, strChannelId2);
        }
        notificationBuilder.notification.defaults = -1;
        notificationBuilder.notification.flags |= 1;
        if (isHeadsUpAlert) {
            notificationBuilder.priority = 1;
        } else {
            notificationBuilder.priority = 0;
        }
        int iIconResId = NotificationConfig.get(context).iconResId;
        // An unset icon, 0, falls back to the configured default icon resource.
        if (iIconResId == 0) {
            iIconResId = NotificationConfig.get(context).defaultIconResId;
        }
        notificationBuilder.notification.icon = iIconResId;
        notificationBuilder.setContentTitle(sTitle);
        notificationBuilder.setSound(defaultSoundUri);
        // The subject fills both the collapsed text and the expanded big-text style; the payload
        // is never displayed, only carried in the intent.
        ParcelValue value = new ParcelValue();
        value.bigText(sSubject);
        notificationBuilder.setStyle(value);
        notificationBuilder.setContentText(sSubject);
        notificationBuilder.color = NotificationConfig.get(context).color;
        notificationBuilder.setAutoCancel(true);
        // FLAG_IMMUTABLE is required from API 31 on. Using the notification id as the request code keeps each notification's
        // intent and extras separate.
        notificationBuilder.contentIntent = PendingIntent.getActivity(context, iNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification n = notificationBuilder.build();
        return n;
    }

    /**
     * The channel is created with the configured name and description and with vibration on, but
     * only if its id is new. An existing channel is left as is, so later changes to the configured
     * name or description, or to the importance passed in, do not reach it.
     */
    @TargetApi(26)
    public final void createNotificationChannel(Context context, String strChannelId, int importance) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager.getNotificationChannel(strChannelId) == null) {
            String strChannelName = NotificationConfig.get(context).channelName;
            NotificationChannel notificationChannel = new NotificationChannel(strChannelId, strChannelName, importance);
            notificationChannel.setDescription(NotificationConfig.get(context).channelDescription);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}
