package com.norrebex.mobile.detection.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import agent.runtime.AgentLauncher;

import clf.AgentState;
import collector.ProbeCollector;
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration;
import com.norrebex.mobile.detection.agent.configuration.NorrebexDetectorsConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class NorrebexTest {

    @Test
    public void initWithConfigurationStartsTheAgentUntilActiveAndItsProbesReachTheCollector() throws Exception {
        ProbeCollector collector = new ProbeCollector();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Norrebex.initWithConfiguration(app, NorrebexConfiguration.builder().apiEndpoint(collector.url())
                .applicationHostname("ch.bps.access")
                .detectorsConfiguration(NorrebexDetectorsConfiguration.builder().rootDetectorEnabled(true).build()).build());

        Field field = Norrebex.class.getDeclaredField("launcher");
        field.setAccessible(true);
        NorrebexAgent agent = (NorrebexAgent) ((AgentLauncher) field.get(null)).listener;
        for (int i = 0; i < 400 && (agent.state != AgentState.ACTIVE || collector.posts.stream().noneMatch(post -> post.probes.getProbeList().stream().anyMatch(p -> p.hasRoot()))); i++) {
            Thread.sleep(50);
        }
        assertEquals(AgentState.ACTIVE, agent.state);
        assertTrue(collector.posts.stream().anyMatch(post -> post.probes.getProbeList().stream().anyMatch(p -> p.hasRoot())));
        assertEquals("ch.bps.access", collector.posts.get(0).headers.get("X-ma-hostname").get(0));
        collector.stop();
    }
}
