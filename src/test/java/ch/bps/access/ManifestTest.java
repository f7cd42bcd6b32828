package ch.bps.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The manifest starts the app the way its code expects: the application class, the launcher,
 * the app-to-app link, the push screen and the push service.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    private static String only(List<ResolveInfo> found) {
        assertEquals(1, found.size());
        ResolveInfo info = found.get(0);
        return info.activityInfo != null ? info.activityInfo.name : info.serviceInfo.name;
    }

    @Test
    public void entryPointsResolveToTheirComponents() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertEquals(app, MyApplication.getInstance());
        PackageManager pm = app.getPackageManager();

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals("ch.bps.access.SplashActivity", only(pm.queryIntentActivities(launcher, 0)));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ch.bps.access://rojiffy?serialnumber=1"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        assertEquals("ch.bps.access.homepage.MainActivity", only(pm.queryIntentActivities(link, 0)));

        // What NotificationIntentService starts for a push in the foreground.
        Intent push = new Intent(Intent.ACTION_VIEW).setType(app.getString(R.string.notification_intent_type_crypto)).setPackage(app.getPackageName());
        assertEquals("ch.bps.access.push.PushActivity", only(pm.queryIntentActivities(push, 0)));

        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals("com.cyvevex.digipass.sdk.utils.notification.client.NotificationIntentService", only(pm.queryIntentServices(message, 0)));
    }
}
