package pushdetail;

import static ch.bps.access.ScreenActions.await;
import static ch.bps.access.ScreenActions.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;


import app.auth.SecureStore;

import backend.LoopbackBackend;

import ch.bps.access.MyApplication;
import ch.bps.access.R;
import ch.bps.access.homepage.MainActivity;
import ch.bps.access.menu.SettingsActivityTest;
import ch.bps.access.security.SecurityActivityTest;
import ch.bps.access.push.PushActivity;
import ch.bps.networklayer.model.OperationDetail;


import navigation.NavigationActivity;
import network.api.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        token = SettingsActivityTest.seedToken(backend);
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
        // The store is one per process: the next test starts without this token.
        SecureStore.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    /** Opens the push of operation req-1 and waits for its detail from the backend. */
    private PushActivity openPush() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class)
                .putExtra("com.cyvevex.digipass.sdk.utils.notification.VASCO_PAYLOAD",
                        "{\"idRichiestaAutenticazione\":\"req-1\",\"idToken\":\"" + token + "\"}");
        PushActivity activity = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
        await(() -> activity.findViewById(R.id.details_container).getVisibility() == View.VISIBLE);
        assertTrue(backend.requests.contains("GET /operazioni/req-1"));
        return activity;
    }

    /** Gives the PIN in the sheet that authorising asks for. */
    private static void enterPin(String pin) throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.user_pin) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.user_pin)).setText(pin);
        sheet.findViewById(R.id.confim_button).performClick();
    }

    /** A push opens its operation's detail loaded from the backend; cancelling it, confirmed, deletes the request. */
    @Test
    public void loadsTheOperationAndCancelsIt() throws Exception {
        PushActivity activity = openPush();
        activity.findViewById(R.id.cancel_button).performClick();
        assertTrue(press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.PULSANTE_SI)));
        await(() -> backend.operations.isEmpty());
        assertTrue(backend.requests.contains("DELETE /richieste/req-1"));
    }

    /** Authorizing asks for the PIN; the OTP it gives is sent as the request's passcode. */
    @Test
    public void authorizesTheOperationWithTheOtpOfThePin() throws Exception {
        PushActivity activity = openPush();
        activity.findViewById(R.id.autorize_button).performClick();
        enterPin("12345");
        await(() -> backend.moduleStatus.containsKey("req-1"));
        assertTrue(backend.moduleStatus.get("req-1").matches("\\d{6,}"));
    }

    /** A LOGIN push decrypts the user's code the backend sent at activation, shows it and is authorised with the PIN's OTP. */
    @Test
    public void loginPushOpensItsDetailAndIsAuthorised() throws Exception {
        SecureStore.getInstance(RuntimeEnvironment.getApplication()).clear();
        SecurityActivityTest.activate(backend, "ACT-CODE-0002", "24680");
        token = SecureStore.getInstance(RuntimeEnvironment.getApplication()).getToken();
        backend.operations.get("req-1").tipoTransazione = "LOGIN";
        PushActivity activity = openPush();
        ArrayList<View> user = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(user, "Utente " + token, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(user.isEmpty());
        activity.findViewById(R.id.autorize_button).performClick();
        enterPin("24680");
        await(() -> backend.moduleStatus.containsKey("req-1"));
    }

    /** Another app's link authorises operation req-1; closing the outcome answers that app with the code sent. */
    @Test
    public void appToAppAuthorisationAnswersTheCaller() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ch.bps.access://rojiffy?serialnumber=" + token + "&idRichiestaAutenticazione=req-1"));
        ActivityController<MainActivity> homeScreen = Robolectric.buildActivity(MainActivity.class, link).setup();
        MainActivity home = homeScreen.get();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Coming back to the home screen does not open the same link again.
        homeScreen.pause().resume();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(shadowOf(home).peekNextStartedActivity());
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, opened).setup().get();
        await(() -> activity.findViewById(R.id.details_container).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.autorize_button).performClick();
        enterPin("12345");
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_torna_homepage) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_torna_homepage).performClick();
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, answer.getAction());
        assertEquals("scrignojiffy://response?otp=" + backend.moduleStatus.get("req-1"), answer.getDataString());
    }
}
