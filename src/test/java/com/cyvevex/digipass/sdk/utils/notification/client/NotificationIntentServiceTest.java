package com.cyvevex.digipass.sdk.utils.notification.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NotificationIntentServiceTest {
    private static final String EXTRA = "com.cyvevex.digipass.sdk.utils.notification.";

    private static void push(String id) {
        Map<String, String> data = new HashMap<>();
        data.put("notificationId", id);
        data.put("title", "Authorisation");
        data.put("subject", "Confirm the payment");
        data.put("vascoPayload", "0A1B2C");
        data.put("headsUp", "1");
        data.put("bank", "BPS");
        Robolectric.buildService(NotificationIntentService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void pushPayloadLaunchesInForegroundAndNotifiesInBackground() {
        Application app = RuntimeEnvironment.getApplication();
        push("41");
        Intent launched = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, launched.getAction());
        assertEquals("0A1B2C", launched.getStringExtra(EXTRA + "VASCO_PAYLOAD"));
        assertTrue(launched.getBooleanExtra(EXTRA + "FOREGROUND_NOTIFICATION", false));
        assertEquals("BPS", ((Map<?, ?>) launched.getSerializableExtra(EXTRA + "CUSTOM_ATTRIBUTES")).get("bank"));

        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(activityManager).setProcesses(Collections.singletonList(background));
        push("42");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = Shadows.shadowOf(manager).getNotification("com.cyvevex.digipass.sdk.utils.notification.client", 42);
        assertNotNull(notification);
        assertEquals(app.getPackageName() + ".high", notification.getChannelId());
        assertEquals("Authorisation", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent content = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("0A1B2C", content.getStringExtra(EXTRA + "VASCO_PAYLOAD"));
        assertFalse(content.getBooleanExtra(EXTRA + "FOREGROUND_NOTIFICATION", true));
    }
}
