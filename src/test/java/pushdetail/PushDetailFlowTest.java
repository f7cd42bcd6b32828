package pushdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;


import backend.LoopbackBackend;

import ch.bps.access.MyApplication;
import ch.bps.access.R;
import ch.bps.access.menu.SettingsActivityTest;
import ch.bps.access.push.PushActivity;
import ch.bps.networklayer.model.OperationDetail;

import java.util.function.BooleanSupplier;

import network.api.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PushDetailFlowTest {

    private LoopbackBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new LoopbackBackend();
        MyApplication.apiClient = new ApiClient(backend.url(), "it");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        token = SettingsActivityTest.seedToken();
        OperationDetail detail = new OperationDetail();
        detail.tipoTransazione = "PAGAMENTO";
        detail.descrizioneTransazione = "Bonifico";
        detail.beneficiario = "Mario Rossi";
        detail.importoPagamento = 12.5;
        detail.sessionID = "session-1";
        backend.operations.put("req-1", detail);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Clicks the button of a dialog that shows the given text. */
    private static boolean press(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A push opens its operation's detail loaded from the backend; cancelling it, confirmed, deletes the request. */
    @Test
    public void loadsTheOperationAndCancelsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class)
                .putExtra("com.cyvevex.digipass.sdk.utils.notification.VASCO_PAYLOAD",
                        "{\"idRichiestaAutenticazione\":\"req-1\",\"idToken\":\"" + token + "\"}");
        PushActivity activity = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
        await(() -> activity.findViewById(R.id.details_container).getVisibility() == View.VISIBLE);
        assertTrue(backend.requests.contains("GET /operazioni/req-1"));

        activity.findViewById(R.id.cancel_button).performClick();
        assertTrue(press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.PULSANTE_SI)));
        await(() -> backend.operations.isEmpty());
        assertTrue(backend.requests.contains("DELETE /richieste/req-1"));
    }
}
