package com.norrebex.mobile.detection.http.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.provider.Settings;

import agent.runtime.AgentLauncher;
import app.ui.bind.EmulatorDetector;
import clf.AgentState;
import collector.ProbeCollector;
import com.norrebex.mobile.detection.agent.NorrebexAgent;
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration;
import com.norrebex.mobile.detection.agent.configuration.NorrebexDetectorsConfiguration;
import com.norrebex.mobile.detection.probes.Dto$Probe;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class OkHttpInterceptorTest {

    /** A loopback server that records each request's headers and marks its answer "api-marker". */
    private static HttpServer markedServer(List<Headers> seen) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestHeaders());
            exchange.getResponseHeaders().add("uniqueid", "api-marker");
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("ok".getBytes());
            }
        });
        server.start();
        return server;
    }

    @Test
    public void addsTheSessionHeadersAndReportsAMarkedResponse() throws Exception {
        List<Headers> seen = new ArrayList<>();
        HttpServer server = markedServer(seen);
        Application app = RuntimeEnvironment.getApplication();
        AgentLauncher launcher = new AgentLauncher();
        launcher.startAgent(app, NorrebexConfiguration.builder().apiEndpoint("http://127.0.0.1:9/")
                .applicationHostname("ch.bps.access").defaultEnabled(false).build(), null);
        NorrebexAgent agent = (NorrebexAgent) launcher.listener;
        OkHttpInterceptor.Detector.reported.clear();
        List<Dto$Probe> probes = new ArrayList<>();
        List<CharSequence> eventIds = new ArrayList<>();
        new OkHttpInterceptor.Detector(agent, true, false).handleProbe((probe, eventId) -> {
            probes.add(probe);
            eventIds.add(eventId);
            return Unit.INSTANCE;
        });

        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/login";
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(OkHttpInterceptor.INSTANCE).build();
        try (Response response = client.newCall(new Request.Builder().url(url).header("User-Agent", "access-test").build()).execute()) {
            assertEquals("ok", response.body().string());
        }
        server.stop(0);

        EmulatorDetector events = (EmulatorDetector) agent.getEventsManager();
        assertEquals(events.sessionId.toString(), seen.get(0).getFirst("x-ma-sid"));
        assertEquals(events.getBrowserId().toString(), seen.get(0).getFirst("x-ma-bid"));
        assertEquals("ch.bps.access", seen.get(0).getFirst("x-ma-hostname"));
        assertNotNull(seen.get(0).getFirst("x-ma-pid"));
        assertEquals(1, probes.size());
        assertEquals(url, probes.get(0).getHttpResponse().getUrl());
        assertEquals("ok", probes.get(0).getHttpResponse().getBody());
        assertEquals("access-test", probes.get(0).getHttpResponse().getRequestUA());
        assertEquals(events.getSession().id, eventIds.get(0).toString());
    }

    @Test
    public void invalidatingTheSessionSendsTheNewEventIdAsTheSidOnTheNextRequestAndPost() throws Exception {
        ProbeCollector collector = new ProbeCollector();
        List<Headers> seen = new ArrayList<>();
        HttpServer server = markedServer(seen);
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        AgentLauncher launcher = new AgentLauncher();
        launcher.startAgent(app, NorrebexConfiguration.builder().apiEndpoint(collector.url())
                .applicationHostname("ch.bps.access").packageAnalysisEnabled(false)
                .detectorsConfiguration(NorrebexDetectorsConfiguration.builder().httpDetectorEnabled(true).build()).build(), null);
        NorrebexAgent agent = (NorrebexAgent) launcher.listener;
        EmulatorDetector events = (EmulatorDetector) agent.getEventsManager();
        assertEquals(events.getLabel(), events.sessionId);
        for (int i = 0; i < 400 && agent.state != AgentState.ACTIVE; i++) Thread.sleep(50);
        CharSequence before = events.sessionId;
        agent.invalidateSession(null);
        for (int i = 0; i < 400 && agent.state != AgentState.ACTIVE; i++) Thread.sleep(50);
        Object eventId = events.getLabel();
        assertNotEquals(before, eventId);

        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/login";
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(OkHttpInterceptor.INSTANCE).build();
        client.newCall(new Request.Builder().url(url).build()).execute().close();
        server.stop(0);
        assertEquals(eventId, seen.get(0).getFirst("x-ma-sid"));
        Predicate<ProbeCollector.Post> httpPost = post -> post.probes.getProbeList().stream().anyMatch(p -> url.equals(p.getHttpResponse().getUrl()));
        for (int i = 0; i < 400 && collector.posts.stream().noneMatch(httpPost); i++) Thread.sleep(50);
        assertEquals(eventId, collector.posts.stream().filter(httpPost).findFirst().get().headers.get("X-ma-sid").get(0));
        collector.stop();
    }
}
