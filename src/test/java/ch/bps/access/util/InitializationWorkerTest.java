package ch.bps.access.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import agent.runtime.AgentLauncher;
import app.auth.SecureStore;
import clf.AgentState;
import app.ixtavel.TokenVectors;
import ch.bps.access.MyApplication;
import ch.bps.networklayer.model.UtentiIstanze;
import ch.bps.networklayer.model.VerifyApplication;
import com.norrebex.mobile.detection.agent.Norrebex;
import com.norrebex.mobile.detection.agent.NorrebexAgent;
import network.api.ApiClient;

/**
 * The start-up work, run by WorkManager against a backend on loopback: it starts the agent, asks
 * for the configuration, checks for root, registers the instance and reports its outcome keys.
 */
@RunWith(RobolectricTestRunner.class)
public class InitializationWorkerTest {

    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    // the agent posts to a collector on loopback, never to the address the code names
    private collector.ProbeCollector collector;
    private int registrationStatus = 200;

    @Before
    public void setUp() throws Exception {
        collector = new collector.ProbeCollector();
        Application app = RuntimeEnvironment.getApplication();
        // A device always has an Android id; the agent's device probe reads it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        SecureStore store = SecureStore.getInstance(app);
        byte[] sv = TokenVectors.staticVector();
        store.store.putBytes("instancesv", sv, false);
        store.setDv(TokenVectors.dynamicVector(sv), false);
        store.store.putString("instancecryptedUserId", "crypted-7", false);
        store.store.putBoolean("instanceinitialized", true, true);
        UtentiIstanze instance = new UtentiIstanze();
        instance.idTokenIstanza = store.getToken();
        instance.codiceUtenteCifrato = "crypted-7";

        // The backend records each request, answers the configuration for this instance and
        // the instance registration with registrationStatus.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            VerifyApplication config = new VerifyApplication();
            config.funzionalitaAttive = Arrays.asList("OTP", "OTPPlus");
            config.timestamp = System.currentTimeMillis() / 1000L;
            config.utentiIstanzeAttive = Collections.singletonList(instance);
            boolean isConfig = exchange.getRequestURI().getPath().equals("/configurazione");
            int status = isConfig ? 200 : registrationStatus;
            String answer = isConfig ? new Gson().toJson(config)
                    : status == 200 ? "{}" : "{\"codiceErrore\":205,\"messaggioErrore\":\"Servizio sospeso\"}";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        MyApplication.apiClient = new ApiClient("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/", "it");
    }

    private static AgentLauncher agentLauncher() throws ReflectiveOperationException {
        Field launcher = Norrebex.class.getDeclaredField("launcher");
        launcher.setAccessible(true);
        return (AgentLauncher) launcher.get(null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        collector.stop();
        // The token store and the agent are one per process: later tests start from neither.
        SecureStore.getInstance(RuntimeEnvironment.getApplication()).clear();
        NorrebexAgent agent = (NorrebexAgent) agentLauncher().listener;
        for (int i = 0; i < 250 && agent != null && agent.state != AgentState.ACTIVE; i++) {
            Thread.sleep(20);
        }
        agentLauncher().listener = null;
    }

    private Data runInitialization(WorkInfo.State expected) throws InterruptedException {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(InitializationWorker.class).build();
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        LiveData<WorkInfo> info = workManager.getWorkInfoByIdLiveData(request.getId());
        workManager.enqueue(request);
        // The chain ends on the main thread, so the looper runs while the worker waits for it.
        for (int i = 0; i < 500 && (info.getValue() == null || !info.getValue().getState().isFinished()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(expected, info.getValue().getState());
        return info.getValue().getOutputData();
    }

    @Test
    public void startsTheAgentFetchesTheConfigurationAndReportsTheOutcome() throws Exception {
        Data output = runInitialization(WorkInfo.State.SUCCEEDED);

        assertFalse(output.getBoolean("noTokens", true));
        assertFalse(output.getBoolean("IsRooted", true));
        String token = SecureStore.getInstance(RuntimeEnvironment.getApplication()).getToken();
        assertEquals("GET /configurazione?versione=1.0.5&sistemaOperativo=ANDROID&ctUser=crypted-7%3A" + token, requests.get(0));
        assertEquals("POST /istanze/identificazione-push", requests.get(1));
        // The configuration reached the app, and the agent was started.
        assertEquals(Arrays.asList("OTP", "OTPPlus"), MyApplication.getInstance().activeFeatures);
        assertTrue(agentLauncher().listener instanceof NorrebexAgent);
    }

    @Test
    public void aRefusedRegistrationFailsWithTheBackendsMessageAndCode() throws Exception {
        registrationStatus = 503;
        Data output = runInitialization(WorkInfo.State.FAILED);

        assertEquals("Servizio sospeso", output.getString("ErrorMessage"));
        assertEquals(205L, output.getLong("ErrorCode", 0L));
        assertFalse(output.getBoolean("noTokens", true));
    }
}
