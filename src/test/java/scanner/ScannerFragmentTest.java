package scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.FileCamera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScannerFragmentTest {

    public static class Screen extends ScannerFragment {
        final List<String> results = new ArrayList<>();

        @Override
        public void setupViews() {
        }

        @Override
        public void showResult(String result, View view) {
            results.add(result);
        }

        @Override
        public void showError(Throwable th) {
            throw new AssertionError(th);
        }

        @Override
        public void onActionClicked(View view) {
        }
    }

    public static class Host extends AppCompatActivity {
        final Screen screen = new Screen();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(android.R.id.custom);
            setContentView(container);
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, screen).commit();
        }
    }

    /** A QR code in front of the camera reaches the screen as its text once, and the analyzer is let go. */
    @Test
    public void qrCodeInCameraFrameReachesTheScreen() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("ACTIVATION-TOKEN-42", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage picture = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                picture.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File frame = File.createTempFile("camera-frame", ".png");
        frame.deleteOnExit();
        ImageIO.write(picture, "png", frame);
        System.setProperty(FileCamera.FRAME_FILE, frame.getPath());

        Screen screen = Robolectric.buildActivity(Host.class).setup().get().screen;
        for (int i = 0; i < 200 && screen.results.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(Collections.singletonList("ACTIVATION-TOKEN-42"), screen.results);
        assertNull(screen.viewModel.imageAnalysis.n);
    }
}
