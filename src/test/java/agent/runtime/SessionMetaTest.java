package agent.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import app.ui.bind.EmulatorDetector;
import clf.AgentState;
import collector.ProbeCollector;
import com.norrebex.mobile.detection.agent.NorrebexAgent;
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration;
import com.norrebex.mobile.detection.probes.Dto$Probe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SessionMetaTest {

    @Test
    public void sessionValuesAreSentAsMetaProbesAndInvalidatingGivesANewSession() throws Exception {
        ProbeCollector collector = new ProbeCollector();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        AgentLauncher launcher = new AgentLauncher();
        launcher.startAgent(app, NorrebexConfiguration.builder().apiEndpoint(collector.url())
                .applicationHostname("ch.bps.access").packageAnalysisEnabled(false).build(), null);
        NorrebexAgent agent = (NorrebexAgent) launcher.listener;
        String[] values = {"session-1", "user-1", "46.2,6.1", "device-1"};
        for (int kind = 0; kind < 4; kind++) {
            new CallbackRunnable(launcher, values[kind], null, kind).run();
        }
        Map<String, String> meta = new HashMap<>();
        long deadline = System.currentTimeMillis() + 20000;
        while (meta.size() < 4 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            for (ProbeCollector.Post post : collector.posts) {
                for (Dto$Probe probe : post.probes.getProbeList()) {
                    if (probe.hasMeta()) meta.put(probe.getMeta().getKey(), probe.getMeta().getValue());
                }
            }
        }
        assertEquals("session-1", meta.get("app_session_id"));
        assertEquals("user-1", meta.get("user_id"));
        assertEquals("46.2,6.1", meta.get("location"));
        assertEquals("device-1", meta.get("app_device_id"));

        while (agent.state != AgentState.ACTIVE && System.currentTimeMillis() < deadline) Thread.sleep(50);
        Object before = ((EmulatorDetector) agent.getEventsManager()).getLabel();
        agent.invalidateSession(null);
        while (agent.state != AgentState.ACTIVE && System.currentTimeMillis() < deadline) Thread.sleep(50);
        Object after = ((EmulatorDetector) agent.getEventsManager()).getLabel();
        assertTrue(after.toString().length() == 64);
        assertNotEquals(before, after);
        collector.stop();
    }
}
