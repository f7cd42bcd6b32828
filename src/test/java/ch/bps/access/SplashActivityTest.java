package ch.bps.access;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.auth.AuthManager;
import app.auth.SecureStore;
import ch.bps.access.homepage.MainActivity;
import ch.bps.access.tos.TermsOfServiceActivity;
import ch.bps.access.welcome.WelcomeActivity;

/**
 * The splash opens the terms until they were accepted, then welcome without a token and home with
 * one.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Application app;
    // the start-up work starts the agent: it posts to a collector on loopback
    private collector.ProbeCollector collector;

    @After
    public void tearDown() {
        collector.stop();
    }

    @Before
    public void setUp() throws java.io.IOException {
        collector = new collector.ProbeCollector();
        // The stores are process-wide singletons; each test starts from this test's empty data.
        SecureStore.instance = null;
        AuthManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The configuration was read already in this process: no start-up work is needed.
        MyApplication.getInstance().activeFeatures = new ArrayList<>();
    }

    private String nextScreen() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The start-up work runs on the work manager's thread; its result comes back to the main
        // thread.
        for (int i = 0; i < 250 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next.getComponent().getClassName();
    }

    @Test
    public void firstStartRunsTheStartUpWorkWithoutATokenAndOpensTheTerms() throws InterruptedException {
        MyApplication.getInstance().activeFeatures = null;
        assertEquals(TermsOfServiceActivity.class.getName(), nextScreen());
    }

    @Test
    public void routesFromTheStoredState() throws InterruptedException {
        SecureStore store = SecureStore.getInstance(app);
        assertEquals(TermsOfServiceActivity.class.getName(), nextScreen());
        store.store.putBoolean("eula2", true, true);
        assertEquals(WelcomeActivity.class.getName(), nextScreen());
        store.store.putBoolean("instanceinitialized", true, true);
        assertEquals(MainActivity.class.getName(), nextScreen());
    }
}
