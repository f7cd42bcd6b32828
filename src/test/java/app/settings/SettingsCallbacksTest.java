package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.ChallengeSigner;
import app.auth.SecureStore;

import backend.LoopbackBackend;

import ch.bps.access.MyApplication;
import ch.bps.access.R;
import ch.bps.access.menu.SettingsActivity;
import ch.bps.access.menu.SettingsActivityTest;
import ch.bps.access.menu.section.ChangePinFragment;
import ch.bps.access.menu.section.QuickAccessSettingFragment;
import ch.bps.strongframework.strongauthentication.exceptions.SAErrorCode;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import network.api.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsCallbacksTest {

    private LoopbackBackend backend;
    private SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new LoopbackBackend();
        MyApplication.apiClient = new ApiClient(backend.url(), "it");
        SettingsActivityTest.seedToken(backend);
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
        // The store is one per process: the next test starts without this token.
        SecureStore.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The settings screen that the given menu action opens. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(int action) {
        Fragment host = activity.getSupportFragmentManager().getFragments().get(0);
        NavHostFragment.findNavController(host).navigate(action);
        idle();
        List<Fragment> screens = host.getChildFragmentManager().getFragments();
        return (T) screens.get(screens.size() - 1);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A weak new PIN is shown on the new-PIN fields; a locked app loses its token and shows the lock outcome. */
    @Test
    public void changePinErrorsReachTheirOutcomes() {
        ChangePinFragment screen = open(R.id.action_settingsMenuFragment_to_securitySettingsFragment);
        new ChangePinResultConsumer(screen, screen.i0(), 1).accept(new SAException(SAErrorCode.WEAK_PIN));
        assertEquals(activity.getString(R.string.ERRORE_PIN_DEBOLE), ((TextView) activity.findViewById(R.id.new_pin1).findViewById(R.id.error_text)).getText().toString());

        new ChangePinResultConsumer(screen, screen.i0(), 1).accept(new SAException(SAErrorCode.APP_LOCKED));
        idle();
        assertFalse(SecureStore.getInstance(activity).hasToken());
        assertEquals(activity.getString(R.string.CAMBIO_PIN_BLOCCO_DESCRIZIONE), text(R.id.text_view_descrizione_esito));
    }

    /** The PIN given to turn quick access on is checked by the backend's OTP verification, then kept with the fingerprint on. */
    @Test
    public void quickAccessPinTurnsTheFingerprintOn() throws Exception {
        QuickAccessSettingFragment screen = open(R.id.action_settingsMenuFragment_to_quickAccessFragment);
        SecureStore store = SecureStore.getInstance(activity);
        new QuickAccessCallback(screen, store, new BottomSheetDialog(activity)).onMessageWithDetail("12345",
                new ChallengeSigner(activity).generateOtp(null, "12345", null));
        for (int i = 0; i < 2000 && !store.isBiometricEnabled(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(store.isBiometricEnabled());
        assertTrue(backend.requests.contains("POST /otp/verifica"));
        assertEquals("12345", store.store.loadString("pin"));
    }
}
