package ch.bps.access.tos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.auth.AuthManager;
import app.auth.SecureStore;
import ch.bps.access.R;
import ch.bps.access.welcome.WelcomeActivity;

/**
 * Accepting the terms on first start stores the acceptance and opens the welcome page.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsOfServiceActivityTest {

    @Before
    public void setUp() {
        // The stores are process-wide singletons; each test starts from this test's empty data.
        SecureStore.instance = null;
        AuthManager.instance = null;
    }

    @Test
    public void acceptingStoresItAndOpensWelcome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsOfServiceActivity.class).putExtra("noTokens", true);
        TermsOfServiceActivity activity = Robolectric.buildActivity(TermsOfServiceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.action_button).performClick();

        assertTrue(SecureStore.getInstance(activity).store.getBoolean("eula2"));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
