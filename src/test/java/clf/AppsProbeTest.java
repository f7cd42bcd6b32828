package clf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import agent.runtime.AgentLauncher;
import agent.runtime.ConfigCallbackHolder;
import agent.runtime.EncryptedPreferences;
import agent.runtime.ProbeOptions;
import agent.runtime.ThrottledFlusher;
import com.norrebex.mobile.detection.agent.NorrebexAgent;
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration;
import com.norrebex.mobile.detection.probes.Dto$Apps;
import com.norrebex.mobile.detection.probes.Dto$App;
import com.norrebex.mobile.detection.probes.Dto$Probe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppsProbeTest {

    @Test
    public void appsProbeOfThisAppParsesBackFromTheWire() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        Dto$App app = new AppInfoCollector(info, context, StrengthLevel.NONE, true, true).buildAppInfo().build();
        Dto$Probe[] sent = new Dto$Probe[1];
        ProbeOptions options = new ProbeOptions(ProbeReason.OVERLAY, p -> true, StrengthLevel.NONE, true, null, 0, 50,
                probe -> { sent[0] = (Dto$Probe) probe; return Unit.INSTANCE; }, null);

        new AppsProbeSender(options).invoke(Collections.singletonList(app));

        Dto$App back = Dto$Probe.parseFrom(sent[0].toByteArray()).getApps().getApp(0);
        assertEquals(context.getPackageName(), back.getPackageName());
        assertEquals(info.requestedPermissions.length, back.getPermissionsCount());
        assertEquals(info.requestedPermissions[0], back.getPermissions(0).getName());
        assertTrue(back.getTrusted());
        assertEquals("android", back.getPlatform());
    }

    @Test
    public void snapshotCachesAppsAndSendsOnlyNewOnes() {
        Context context = RuntimeEnvironment.getApplication();
        EncryptedPreferences prefs = new EncryptedPreferences(context, true);
        List<Object> sent = new ArrayList<>();
        ProbeOptions options = new ProbeOptions(ProbeReason.ALL, p -> true, StrengthLevel.NONE, true, null, 0, 50,
                probe -> { sent.add(probe); return Unit.INSTANCE; }, null);

        Dto$Apps apps = new AppSnapshotter(prefs).snapshotApps(context, options);
        new AppSnapshotter(prefs).snapshotApps(context, options);

        assertTrue(apps.getAppCount() > 0);
        assertEquals(apps.getAppList(), prefs.getAppsCache().getAppsList());
        assertEquals(1, sent.size());
    }

    /** Three new packages sent two at a time go out once each: the last batch holds only the third. */
    @Test
    public void lastBatchRepeatsNoApp() {
        Context context = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"org.example.one", "org.example.two"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        List<String> sent = new ArrayList<>();
        ProbeOptions options = new ProbeOptions(ProbeReason.ALL, p -> true, StrengthLevel.NONE, true, null, 0, 2,
                probe -> { for (Dto$App app : ((Dto$Probe) probe).getApps().getAppList()) sent.add(app.getPackageName()); return Unit.INSTANCE; }, null);

        new AppSnapshotter(new EncryptedPreferences(context, true)).snapshotApps(context, options);

        assertEquals(3, sent.size());
        assertEquals(3, new java.util.HashSet<>(sent).size());
    }

    /** Leaving the foreground runs the overlay-apps probe once the interval since arriving has passed, not before. */
    @Test
    public void overlayProbeWaitsForTheInterval() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo overlay = new PackageInfo();
        overlay.packageName = "org.example.overlay";
        overlay.requestedPermissions = new String[]{"android.permission.SYSTEM_ALERT_WINDOW"};
        overlay.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(context.getPackageManager()).installPackage(overlay);
        AgentLauncher launcher = new AgentLauncher();
        launcher.startAgent((Application) context, NorrebexConfiguration.builder().apiEndpoint("http://127.0.0.1:9/")
                .applicationHostname("ch.bps.access").defaultEnabled(false).build(), null);
        ConfigCallbackHolder holder = new ConfigCallbackHolder((NorrebexAgent) launcher.listener);
        List<String> sent = new ArrayList<>();
        holder.setListener((probe, eventId) -> { sent.add(probe.getApps().getApp(0).getPackageName()); return Unit.INSTANCE; });

        ThrottledFlusher soon = new ThrottledFlusher(holder, 60_000L);
        soon.arm();
        soon.flush();
        assertTrue(sent.isEmpty());
        ThrottledFlusher due = new ThrottledFlusher(holder, 0L);
        due.arm();
        due.flush();
        assertEquals(Collections.singletonList("org.example.overlay"), sent);
    }
}
