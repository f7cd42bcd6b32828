package app.crypto2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ixtavel.TokenVectors;
import app.result.ServiceResponse;

@RunWith(RobolectricTestRunner.class)
public class OtpGeneratorTest {
    private static final String FINGERPRINT = "device-fingerprint";

    private static ServiceResponse otp(byte[] sv, byte[] dv, long timeOffset, int slot, String challenge) {
        return OtpGenerator.generateResponse(sv, dv, timeOffset, slot, null, 0, null, false, null,
                challenge != null, null, false, FINGERPRINT, challenge, false, (byte) 0, false);
    }

    @Test
    public void timeBasedOtpCarriesTheTimeDigitAndChangesWithTheWindow() throws Exception {
        byte[] sv = TokenVectors.staticVector();
        byte[] dv = TokenVectors.dynamicVector(sv);
        // Time step 12 counts units of 32768 seconds; aim at the middle of unit 50007.
        long now = System.currentTimeMillis() / 1000L;
        long offset = 50007L * 32768L + 16384L - now;
        ServiceResponse first = otp(sv, dv, offset, TokenVectors.TIME_SLOT, null);
        assertEquals(0, first.getCode());
        assertTrue(first.response.matches("7[0-9]{5}"));
        assertEquals(first.response, otp(sv, dv, offset, TokenVectors.TIME_SLOT, null).response);
        assertNotEquals(first.response.substring(1),
                otp(sv, dv, offset + 32768L, TokenVectors.TIME_SLOT, null).response.substring(1));
        assertTrue(first.state.length > 0);
    }

    @Test
    public void challengeResponseDependsOnTheChallenge() throws Exception {
        byte[] sv = TokenVectors.staticVector();
        byte[] dv = TokenVectors.dynamicVector(sv);
        ServiceResponse a = otp(sv, dv, 0, TokenVectors.CHALLENGE_SLOT, "12345678");
        ServiceResponse b = otp(sv, dv, 0, TokenVectors.CHALLENGE_SLOT, "87654321");
        assertEquals(0, a.getCode());
        assertTrue(a.response.matches("[0-9]{6}"));
        assertEquals(a.response, otp(sv, dv, 0, TokenVectors.CHALLENGE_SLOT, "12345678").response);
        assertNotEquals(a.response, b.response);
        // A challenge slot refuses a non-hex challenge.
        assertEquals(-4044, otp(sv, dv, 0, TokenVectors.CHALLENGE_SLOT, "12G4").getCode());
    }
}
