package ch.bps.access.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.auth.AuthManager;
import app.auth.SecureStore;
import app.ixtavel.TokenVectors;
import ch.bps.access.PopSoEditTextCells;
import ch.bps.access.R;

/**
 * The home of an activated token: the OTP menu, the login OTP after the PIN, and the OTP plus,
 * whose button waits for both code fields.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The stores are process-wide singletons; each test starts from this test's empty data.
        SecureStore.instance = null;
        AuthManager.instance = null;
        SecureStore store = SecureStore.getInstance(RuntimeEnvironment.getApplication());
        byte[] sv = TokenVectors.staticVector();
        store.store.putBytes("instancesv", sv, false);
        store.setDv(TokenVectors.dynamicVector(sv), false);
        store.store.putBoolean("instanceinitialized", true, true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Lets the background chains finish and their results reach the main thread. */
    private void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String otpAfterPin() throws InterruptedException {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.user_pin)).setText("12345");
        sheet.findViewById(R.id.confim_button).performClick();
        idle();
        return ((TextView) activity.findViewById(R.id.otp_code)).getText().toString();
    }

    @Test
    public void listsTheMenuAndShowsTheLoginOtpAfterThePin() throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());

        list.getChildAt(0).performClick();
        idle();
        assertTrue(otpAfterPin().matches("\\d{6,}"));
    }

    @Test
    public void withQuickAccessTheFingerprintGivesTheLoginOtp() throws Exception {
        SecureStore store = SecureStore.getInstance(activity);
        store.setPin("12345");
        store.setBiometric(true);
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        list.getChildAt(0).performClick();
        idle();
        assertTrue(((TextView) activity.findViewById(R.id.otp_code)).getText().toString().matches("\\d{6,}"));
    }

    /** Taps each cell (Robolectric keeps the activity's focus apart) and types one digit. */
    private void type(PopSoEditTextCells cells, String digits) {
        for (int i = 0; i < digits.length(); i++) {
            cells.cells[i].requestFocus();
            shadowOf(activity).setCurrentFocus(cells.cells[i]);
            cells.cells[i].setText(digits.substring(i, i + 1));
        }
    }

    @Test
    public void otpPlusButtonWaitsForBothFieldsThenShowsTheOtp() throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.getChildAt(1).performClick();
        idle();
        View button = activity.findViewById(R.id.action_button);

        type(activity.findViewById(R.id.benef_controllo), "12345");
        assertFalse(button.isEnabled());
        type(activity.findViewById(R.id.importo_cifre), "67890");
        assertTrue(button.isEnabled());

        button.performClick();
        idle();
        assertTrue(otpAfterPin().matches("\\d{6,}"));
    }
}
