package agent.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.norrebex.mobile.detection.agent.NorrebexAgent;
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis;
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration;
import com.norrebex.mobile.detection.probes.Dto$App;
import com.norrebex.mobile.detection.probes.Dto$Probe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetectorProbesTest {

    @Test
    public void deviceRootPackageAndMockLocationProbesAreBuilt() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        AgentLauncher launcher = new AgentLauncher();
        launcher.startAgent(app, NorrebexConfiguration.builder().apiEndpoint("http://127.0.0.1:9/")
                .applicationHostname("ch.bps.access").defaultEnabled(false).build(), null);
        NorrebexAgent agent = (NorrebexAgent) launcher.listener;

        assertFalse(((Dto$Probe) new DeviceProbe(agent).buildProbe()).getRoot().getRooted());
        PackageInfo superuser = new PackageInfo();
        superuser.packageName = "eu.chainfire.supersu";
        shadowOf(app.getPackageManager()).installPackage(superuser);
        assertTrue(((Dto$Probe) new DeviceProbe(agent).buildProbe()).getRoot().getRooted());

        Dto$Probe device = (Dto$Probe) new DeviceProbeSource(agent, EmulatorDebugAnalysis.NONE).buildProbe();
        assertEquals("9774d56d682e549c", device.getDeviceId().getAndroidId());
        assertEquals("3.4.0", device.getDeviceId().getAgentVersion());

        assertTrue(((Dto$Probe) new DeviceProbe(agent, true).buildProbe()).hasMobileUid());

        PackageInfo faker = new PackageInfo();
        faker.packageName = "com.example.fakegps";
        faker.requestedPermissions = new String[]{"android.permission.ACCESS_MOCK_LOCATION"};
        faker.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(faker);
        Dto$Probe mockApps = (Dto$Probe) new ProbeProducer(agent, 0).buildProbe();
        assertTrue(mockApps.getApps().getAppList().stream().map(Dto$App::getPackageName).anyMatch("com.example.fakegps"::equals));
    }
}
