package security.checks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.crypto.CryptoUtils;

@RunWith(RobolectricTestRunner.class)
public class RootDetectorTest {

    @After
    public void zeroKey() {
        Arrays.fill(RootDetector.keyPartA, (byte) 0);
        Arrays.fill(RootDetector.keyPartB, (byte) 0);
        Arrays.fill(RootDetector.keyPartC, (byte) 0);
        Arrays.fill(RootDetector.keyPartD, (byte) 0);
    }

    @Test
    public void magiskManagerIsARootMarker() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(RootDetector.hasMagiskManager(context));

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.manager";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Magisk Manager";
        shadowOf(context.getPackageManager()).installPackage(info);
        assertTrue(RootDetector.hasMagiskManager(context));
    }

    /** The signature check verifies an RSA SHA-256 signature over the payload against the key parts. */
    @Test
    public void signatureVerifiesAgainstTheKeyParts() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        byte[] key = pair.getPublic().getEncoded();
        System.arraycopy(key, 0, RootDetector.keyPartA, 0, 40);
        System.arraycopy(key, 40, RootDetector.keyPartB, 0, 40);
        System.arraycopy(key, 80, RootDetector.keyPartC, 0, 40);
        System.arraycopy(key, 120, RootDetector.keyPartD, 0, 42);

        String payload = "00112233445566778899AABBCCDDEEFF";
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(CryptoUtils.hexToBytes(payload));
        String signature = CryptoUtils.bytesToHex(signer.sign()).toUpperCase();
        assertTrue(RootDetector.verifySignature(signature + payload));
        assertFalse(RootDetector.verifySignature(signature + "00112233445566778899AABBCCDDEEFE"));
    }
}
