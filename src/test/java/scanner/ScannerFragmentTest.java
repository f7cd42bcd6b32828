package scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.FileCamera;

import app.auth.AuthManager;

import ch.bps.access.ScreenActions;
import ch.bps.access.security.SecurityActivity;
import ch.bps.access.welcome.section.FirstScannerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScannerFragmentTest {

    public static class Host extends AppCompatActivity {
        final FirstScannerFragment screen = new FirstScannerFragment();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(android.R.id.custom);
            setContentView(container);
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, screen).commit();
        }
    }

    @After
    public void forgetTheToken() {
        AuthManager.getInstance(RuntimeEnvironment.getApplication()).token = null;
        System.clearProperty(FileCamera.FRAME_FILE);
    }

    /**
     * A QR code in front of the camera becomes the activation token, the PIN screen opens next and the
     * analyzer is let go.
     */
    @Test
    public void qrCodeInCameraFrameBecomesTheActivationToken() throws Exception {
        ScreenActions.showQrCode("ACTIVATION-TOKEN-42");

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(host).getNextStartedActivity();
        }

        assertEquals(SecurityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ACTIVATION-TOKEN-42", AuthManager.getInstance(host).token);
        assertNull(host.screen.viewModel.imageAnalysis.n);
    }
}
