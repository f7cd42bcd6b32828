package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.CallbackTask;
import app.ixtavel.TokenVectors;
import backend.LoopbackBackend;
import ch.bps.access.MyApplication;
import ch.bps.access.R;
import ch.bps.access.menu.SettingsActivityTest;
import ch.bps.networklayer.request.VerifyOtpRequest;
import ch.bps.strongframework.strongauthentication.exceptions.SAErrorCode;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;
import dialog.CustomAlertDialog;
import io.reactivex.internal.operators.observable.ObservableCreate;
import network.api.ApiClient;

/**
 * The PIN protects the token (ChallengeSigner, the PIN change of CallbackTask), and each OTP and
 * signature depends on its inputs; the backend takes only the token's OTP and signatures.
 */
@RunWith(RobolectricTestRunner.class)
public class PinCheckTest {

    private Context context;
    private SecureStore store;
    private ChallengeSigner signer;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SecureStore.instance = null;
        store = SecureStore.getInstance(context);
        byte[] sv = TokenVectors.staticVector(true);
        store.store.putBytes("instancesv", sv, false);
        store.store.putString("instancefingerprint", "device-fingerprint", true);
        // the PIN set with the activation
        store.setDv(PinVerifier.verify(sv, TokenVectors.dynamicVector(sv), null, "24680", null).getData(), true);
        signer = new ChallengeSigner(context);
    }

    @After
    public void tearDown() {
        // the store is one per process: the next test starts without this token
        SecureStore.getInstance(context).clear();
    }

    private SAErrorCode refusal(String pin) {
        try {
            signer.generateOtp(null, pin, null);
        } catch (Exception e) {
            return ((SAException) e).getErrorCode();
        }
        fail("the PIN " + pin + " gave an OTP");
        return null;
    }

    @Test
    public void aWrongPinIsRefusedWithItsMessageAndTheRightOneGivesTheOtp() throws Exception {
        try {
            signer.generateOtp(null, "11111", null);
            fail();
        } catch (Exception e) {
            assertEquals(context.getString(R.string.ERRORE_PIN_ERRATO), CustomAlertDialog.getMessage(context, e));
        }
        assertTrue(signer.generateOtp(null, "24680", null).matches("\\d{6}"));
    }

    @Test
    public void theTokenLocksAfterTheStaticVectorsTries() {
        assertEquals(SAErrorCode.WRONG_PIN, refusal("11111"));
        assertEquals(SAErrorCode.WRONG_PIN, refusal("11112"));
        assertEquals(SAErrorCode.APP_LOCKED, refusal("11113"));
        assertEquals(SAErrorCode.APP_LOCKED, refusal("24680"));
    }

    @Test
    public void changingThePinNeedsTheCurrentOneAndLeavesOnlyTheNewOne() throws Exception {
        try {
            new ObservableCreate<>(new CallbackTask(store, "13579", context, "11111")).blockingFirst();
            fail();
        } catch (Exception e) {
            assertEquals(SAErrorCode.WRONG_PIN, ((SAException) e.getCause()).getErrorCode());
        }
        assertEquals(Boolean.TRUE, new ObservableCreate<>(new CallbackTask(store, "13579", context, "24680")).blockingFirst());
        assertEquals(SAErrorCode.WRONG_PIN, refusal("24680"));
        assertTrue(signer.generateOtp(null, "13579", null).matches("\\d{6}"));
    }

    @Test
    public void otpPlusChangesWithBothNumbers() throws Exception {
        String otp = signer.generateOtp("30517", "24680", "12050");
        assertNotEquals(otp, signer.generateOtp("30517", "24680", "98760"));
        assertNotEquals(otp, signer.generateOtp("71604", "24680", "12050"));
        assertNotEquals(otp, signer.generateOtp(null, "24680", null));
    }

    /** A backend that issued the token now stored (a token without PIN). */
    private static LoopbackBackend issuingBackend() throws Exception {
        LoopbackBackend backend = new LoopbackBackend();
        MyApplication.apiClient = new ApiClient(backend.url(), "it");
        SettingsActivityTest.seedToken(backend);
        return backend;
    }

    @Test
    public void theBackendTakesOnlyTheTokensOtp() throws Exception {
        LoopbackBackend backend = issuingBackend();
        try {
            String otp = signer.generateOtp(null, "12345", null);
            String instance = SecureStore.getInstance(context).getToken();
            MyApplication.apiClient.api.verifyOtp("key", instance, new VerifyOtpRequest(otp)).blockingAwait();
            String wrong = String.format("%06d", (Integer.parseInt(otp) + 1) % 1000000);
            assertNotNull(MyApplication.apiClient.api.verifyOtp("key", instance, new VerifyOtpRequest(wrong)).blockingGet());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void eachOperationsSignatureIsTakenOnlyForThatOperation() throws Exception {
        LoopbackBackend backend = issuingBackend();
        try {
            StrongAuthClient client = new StrongAuthClient(context);
            String first = client.signData("OP-55021");
            String second = client.signData("OP-90318");
            assertNotEquals(first, second);
            assertNull(MyApplication.apiClient.createCompletable("OP-55021", first).blockingGet());
            assertNull(MyApplication.apiClient.createCompletable("OP-90318", second).blockingGet());
            assertNotNull(MyApplication.apiClient.createCompletable("OP-90318", first).blockingGet());
        } finally {
            backend.stop();
        }
    }
}
