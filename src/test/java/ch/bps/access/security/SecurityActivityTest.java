package ch.bps.access.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.auth.AuthManager;
import app.auth.SecureStore;
import backend.LoopbackBackend;
import ch.bps.access.MyApplication;
import ch.bps.access.PopSoEditText;
import ch.bps.access.R;
import network.api.ApiClient;
import org.robolectric.RuntimeEnvironment;

/**
 * Setting the PIN of a new activation: two different PINs are refused on both fields; the same
 * PIN twice goes to the activation.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest {

    @Before
    public void setUp() {
        // The stores are process-wide singletons; each test starts from this test's empty data.
        SecureStore.instance = null;
        AuthManager.instance = null;
    }

    @Test
    public void differentPinsAreRefusedAndEqualOnesGoOn() {
        SecurityActivity activity = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PopSoEditText pin = activity.findViewById(R.id.new_pin1);
        PopSoEditText confirm = activity.findViewById(R.id.new_pin2);
        View button = activity.findViewById(R.id.action_button);

        pin.setText("12345");
        confirm.setText("54321");
        button.performClick();
        String mismatch = activity.getString(R.string.ERRORE_CAMPI_PIN_DIVERSI);
        assertEquals(mismatch, ((TextView) pin.findViewById(R.id.error_text)).getText().toString());
        assertEquals(mismatch, ((TextView) confirm.findViewById(R.id.error_text)).getText().toString());

        confirm.setText("12345");
        button.performClick();
        assertEquals("12345", AuthManager.getInstance(activity).pinCode);
    }

    /**
     * Activates a token of the backend with the code the bank handed out and the PIN, as the user
     * does on the set-PIN screen, until the screen after it shows.
     */
    public static SecurityActivity activate(LoopbackBackend backend, String code, String pin) throws Exception {
        backend.activationCodes.add(code);
        // a new manager, on the store of this test
        AuthManager.instance = null;
        // The device id binds the token; what the QR scanner leaves behind.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        AuthManager.getInstance(RuntimeEnvironment.getApplication()).token = code;
        SecurityActivity activity = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((PopSoEditText) activity.findViewById(R.id.new_pin1)).setText(pin);
        ((PopSoEditText) activity.findViewById(R.id.new_pin2)).setText(pin);
        activity.findViewById(R.id.action_button).performClick();
        for (int i = 0; i < 1000 && activity.findViewById(R.id.quick_access_description) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    @Test
    public void scannedCodeAndPinActivateTheTokenThroughTheSrpHandshake() throws Exception {
        LoopbackBackend backend = new LoopbackBackend();
        MyApplication.apiClient = new ApiClient(backend.url(), "it");
        SecureStore store = SecureStore.getInstance(RuntimeEnvironment.getApplication());
        try {
            SecurityActivity activity = activate(backend, "ACT-CODE-0001", "24680");
            assertNotNull(activity.findViewById(R.id.quick_access_description));
            assertTrue(store.hasToken());
            assertArrayEquals(backend.activatedTokens.values().iterator().next(), store.getSv());
            // The second message named the instance: the store is initialized and the backend's
            // configuration lists the instance for the ctUser the app builds.
            assertTrue(store.isInitialized());
            assertEquals(store.getToken(), store.store.loadString("instanceuserId"));
            assertFalse(MyApplication.apiClient.api.getConfiguration("1.0.5", "ANDROID",
                    store.store.loadString("instancecryptedUserId") + ":" + store.getToken()).blockingGet().isEmpty);
        } finally {
            backend.stop();
            // The store is one per process: the next test starts without this token.
            store.clear();
        }
    }
}
