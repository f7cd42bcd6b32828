package agent.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import collector.ProbeCollector;
import com.norrebex.mobile.detection.agent.NorrebexAgent;
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration;
import com.norrebex.mobile.detection.probes.Dto$Meta;
import com.norrebex.mobile.detection.probes.Dto$Probe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventSenderTest {

    private static NorrebexAgent agent(Application app, String endpoint) {
        AgentLauncher launcher = new AgentLauncher();
        launcher.startAgent(app, NorrebexConfiguration.builder().apiEndpoint(endpoint)
                .applicationHostname("ch.bps.access").defaultEnabled(false).build(), null);
        return (NorrebexAgent) launcher.listener;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) Thread.sleep(50);
    }

    @Test
    public void refusedProbesAreRetriedWithBackoffKeptInTheEncryptedCacheAndSentAfterARestart() throws Exception {
        ProbeCollector collector = new ProbeCollector();
        collector.refuse.set(Integer.MAX_VALUE);
        Application app = RuntimeEnvironment.getApplication();
        EventSender sender = new EventSender(agent(app, collector.url()), "ch.bps.access", collector.url(), false);
        sender.start();
        sender.enqueueProbe(Dto$Probe.newBuilder().setMeta(Dto$Meta.newBuilder().setKey("user_id").setValue("u1")).build(), "event-1", null);

        waitFor(() -> collector.refused.get() >= 3);
        assertTrue(collector.refused.get() >= 3);
        assertTrue(sender.backoff.currentIntervalNanos > sender.backoff.minIntervalNanos);
        // A fresh store reads the queued event back from the encrypted preferences.
        assertEquals("event-1", new EncryptedPreferences(app, true).getCache().getEvents(0).getId());

        // Restart: the old sender stops, a new agent's sender reloads the cache and sends it.
        sender.flushing = false;
        sender.executor.shutdownNow();
        collector.refuse.set(0);
        NorrebexAgent restarted = agent(app, collector.url());
        new EventSender(restarted, "ch.bps.access", collector.url(), false).start();
        waitFor(() -> !collector.posts.isEmpty());
        assertEquals("event-1", collector.posts.get(0).eventId);
        assertEquals("u1", collector.posts.get(0).probes.getProbe(0).getMeta().getValue());
        collector.stop();
    }
}
