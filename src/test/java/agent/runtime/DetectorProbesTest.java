package agent.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.norrebex.mobile.detection.agent.NorrebexAgent;
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis;
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration;
import com.norrebex.mobile.detection.probes.Dto$App;
import com.norrebex.mobile.detection.probes.Dto$Probe;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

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

        // A mocked GPS fix reaches the mock-location listener that the location detector registered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<Dto$Probe> located = new ArrayList<>();
        new ActivityLocationProbe(agent).handleProbe((probe, eventId) -> {
            located.add(probe);
            return Unit.INSTANCE;
        });
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(46.2);
        fix.setLongitude(6.1);
        fix.setMock(true);
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(46.2, located.get(0).getMockLocation().getLatitude(), 0.0);
        assertTrue(located.get(0).getMockLocation().getMocked());
    }
}
