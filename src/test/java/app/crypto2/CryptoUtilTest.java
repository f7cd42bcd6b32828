package app.crypto2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.cyvevex.digipass.sdk.models.d_2;

import app.crypto.CryptoUtils;
import app.crypto.CryptoUtils2;
import app.ixtavel.AuthResponse;
import app.ixtavel.MessageCodec;
import app.ixtavel.TokenVectors;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilTest {
    private static final String FINGERPRINT = "device-fingerprint";

    /**
     * A secure-channel message for the test token: header (version 1, type 1, flags 1, serial
     * ABC1234567), 8-byte IV and value under the response key, then the MAC trailer.
     */
    private static byte[] serverMessage(byte[] sv, byte[] dv, byte[] plain) throws Exception {
        byte[] signatureData = CryptoHelper.computeSignature(MessageCodec.decodeMessageWithData(sv, dv), FINGERPRINT, false);
        byte[] signatureKey = CryptoHelper.encryptBlock(signatureData, CryptoUtil.DIVERSIFIER_CLIENT_SIGNATURE);
        byte[] responseKey = CryptoHelper.encryptBlock(signatureData, CryptoUtil.DIVERSIFIER_CLIENT_RESPONSE);
        byte[] iv = {9, 8, 7, 6, 5, 4, 3, 2};
        byte[] counter = new byte[16];
        System.arraycopy(iv, 0, counter, 0, 8);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(responseKey, "AES"), new IvParameterSpec(counter));
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        payload.write(iv);
        payload.write(cipher.doFinal(plain));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signatureKey, "HmacSHA256"));
        byte[] trailer = mac.doFinal(payload.toByteArray());

        ByteArrayOutputStream message = new ByteArrayOutputStream();
        message.write(new byte[]{0x10, 0x41, 0x40, 0x44, 0x12, (byte) 0xD6, (byte) 0x87, 1, 2, 3, 4, 5, 6, 7, 8});
        message.write(payload.toByteArray());
        message.write(trailer, 0, 8);
        return message.toByteArray();
    }

    @Test
    public void secureChannelMessageIsParsedCheckedAndDecrypted() throws Exception {
        byte[] sv = TokenVectors.staticVector();
        byte[] dv = TokenVectors.dynamicVector(sv);
        byte[] plain = "transfer 100.00 CHF to IBAN".getBytes();
        byte[] message = serverMessage(sv, dv, plain);

        AuthResponse response = new AuthResponse(0);
        CryptoUtils2.parseHeader(message, response);
        CryptoUtils2.parsePayload(message, response);
        assertEquals(TokenVectors.SERIAL, response.serialNumber);
        assertEquals("0102030405060708", response.identifierHex);
        CryptoUtil.deriveSession(sv, dv, response, FINGERPRINT, false);
        assertEquals(CryptoUtils.bytesToHex(plain), response.selectedValue);

        // A message whose MAC does not match is refused and nothing is decrypted.
        message[message.length - 1] ^= 1;
        AuthResponse tampered = new AuthResponse(0);
        CryptoUtils2.parseHeader(message, tampered);
        CryptoUtils2.parsePayload(message, tampered);
        try {
            CryptoUtil.deriveSession(sv, dv, tampered, FINGERPRINT, false);
            fail();
        } catch (d_2 e) {
            assertEquals(-4071, e.a());
        }
        assertNull(tampered.selectedValue);
    }
}
