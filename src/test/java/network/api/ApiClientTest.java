package network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.bps.networklayer.exception.PopSoServiceException;
import ch.bps.networklayer.model.OperationDetail;
import ch.bps.networklayer.model.UtentiIstanze;
import ch.bps.networklayer.request.PassaAManualeRequest;
import ch.bps.networklayer.request.VerifyOtpRequest;

import io.reactivex.observers.TestObserver;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.LanguagePrefs;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Every RemoteApi call reaches the backend with the interceptor's headers; an error body becomes PopSoServiceException. */
    @Test
    public void sendsEachCallWithHeadersAndMapsErrorBody() throws Exception {
        ApiClient client = new ApiClient(server.url("/api/").toString(), "en");
        for (int i = 0; i < 7; i++) {
            server.enqueue(new MockResponse().setBody("{\"beneficiario\":\"ACME\"}"));
        }
        client.createCompletable("m1", "pc").blockingAwait();
        assertEquals("ACME", client.requestOperationDetail("op1", "m1", "pc", true).blockingGet().beneficiario);
        UtentiIstanze user = new UtentiIstanze();
        user.codiceUtenteCifrato = "C0FFEE";
        user.idTokenIstanza = "t1";
        client.identifyInstance(RuntimeEnvironment.getApplication(), user, "push-token", "ANDROID").blockingAwait();
        assertTrue(LanguagePrefs.preferences.getString("pushKey", "").length() > 0);
        client.api.switchToManual("tk", "r1", new PassaAManualeRequest("t1", "DATA_ENTRY", PassaAManualeRequest.TipoAutenticazione.OTP_STANDARD)).blockingAwait();
        client.api.cancelRequest("tk", "r1", "t1", "PUSH").blockingAwait();
        client.api.getConfiguration("1.0.5", "ANDROID", null).blockingGet();
        client.api.verifyOtp("key", "ors", new VerifyOtpRequest("123456")).blockingAwait();

        String[] expected = {"PUT /api/moduli/m1?passcode=pc", "GET /api/operazioni/op1?idModuloStatus=m1&passcode=pc&modalita=PUSH",
                "POST /api/istanze/identificazione-push", "POST /api/richieste/r1/passa-a-manuale",
                "DELETE /api/richieste/r1?idTokenIstanza=t1&canale=PUSH", "GET /api/configurazione?versione=1.0.5&sistemaOperativo=ANDROID",
                "POST /api/otp/verifica"};
        for (String line : expected) {
            RecordedRequest request = server.takeRequest();
            assertEquals(line, request.getMethod() + " " + request.getPath());
            assertEquals("application/json", request.getHeader("Accept"));
            assertEquals("APP_ID_PLACEHOLDER", request.getHeader("Codice-Applicazione-Chiamante"));
            assertEquals("en", request.getHeader("Accept-Language"));
            assertTrue(request.getHeader("Codice-Operazione").matches("[0-9]{20}"));
            assertEquals(36, request.getHeader("Id-Conversazione").length());
        }

        server.enqueue(new MockResponse().setResponseCode(409).setBody("{\"codiceErrore\":205,\"messaggioErrore\":\"gia autorizzata\"}"));
        TestObserver<OperationDetail> observer = client.requestOperationDetail("op2", "m1", "pc", false).test();
        observer.awaitTerminalEvent();
        PopSoServiceException error = (PopSoServiceException) observer.errors().get(0);
        assertEquals(Long.valueOf(205), error.getCode());
        assertEquals("gia autorizzata", error.getMessage());
        assertEquals("/api/operazioni/op2?idModuloStatus=m1&passcode=pc&modalita=DATA_ENTRY", server.takeRequest().getPath());
    }
}
