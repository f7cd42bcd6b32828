package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.agreement.srp.SRP6Server;
import org.bouncycastle.crypto.agreement.srp.SRP6VerifierGenerator;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.util.BigIntegers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesSDKException;
import com.cyvevex.dsapp.client.exceptions.DSAPPException;

import app.ixtavel.AuthResponse;
import app.keyagreement.KeyAgreementSession;
import app.model.KeyPairResult;
import app.params.DhParams;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtils2Test {

    private static byte[] sha256(byte[]... parts) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (byte[] part : parts) {
            digest.update(part);
        }
        return digest.digest();
    }

    private static byte[] hmac(byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    @Test
    public void srpKeyPairExchangeAndServerProof() throws Exception {
        String identity = "user0001";
        String password = "activation-password";
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        salt[0] = 1;
        BigInteger n = DhParams.modulus;
        BigInteger g = DhParams.generator;

        KeyPairResult pair = CryptoUtils2.generateKeyPair();

        // Server side, with Bouncy Castle's SRP-6 server.
        SRP6VerifierGenerator generator = new SRP6VerifierGenerator();
        generator.init(n, g, new SHA256Digest());
        BigInteger verifier = generator.generateVerifier(salt, identity.getBytes(), password.getBytes());
        SRP6Server server = new SRP6Server();
        server.init(n, g, verifier, new SHA256Digest(), new SecureRandom());
        BigInteger b = server.generateServerCredentials();
        BigInteger a = new BigInteger(pair.first, 16);
        byte[] secret = BigIntegers.asUnsignedByteArray(server.calculateSecret(a));

        KeyPairResult exchange = CryptoUtils2.performKeyExchange(pair.first, pair.second, b.toString(16), identity,
                password, CryptoUtils.bytesToHex(salt));
        byte[] key = sha256(secret);
        assertEquals(CryptoUtils.bytesToHex(key), exchange.first);

        // Client proof: H(H(N) xor H(g), H(I), s, A, B, K).
        byte[] hn = sha256(BigIntegers.asUnsignedByteArray(n));
        byte[] hg = sha256(BigIntegers.asUnsignedByteArray(g));
        for (int i = 0; i < hn.length; i++) {
            hn[i] ^= hg[i];
        }
        byte[] m1 = sha256(hn, sha256(identity.getBytes()), salt, BigIntegers.asUnsignedByteArray(a),
                BigIntegers.asUnsignedByteArray(b), key);
        assertEquals(CryptoUtils.bytesToHex(m1), exchange.second);

        // Server proof H(A, K, M1), checked by the client as activation does.
        byte[] m2 = sha256(BigIntegers.asUnsignedByteArray(a), key, m1);
        KeyAgreementSession session = new KeyAgreementSession();
        session.init(n, g, (byte) 3, DhParams.random);
        assertTrue(session.verifyProof(m2, key, a, m1));
        m2[5] ^= 1;
        assertFalse(session.verifyProof(m2, key, a, m1));
    }

    @Test
    public void activationMessageDecryptsOnlyWithItsMac() throws Exception {
        byte[] sessionKey = new byte[32];
        new SecureRandom().nextBytes(sessionKey);
        sessionKey[0] = 7;
        byte[] iv = {1, 2, 3, 4, 5, 6, 7, 8};
        byte[] plain = "activation data for the token".getBytes();

        // Server side: keys derived with HMAC-SHA-256 from labels 0xB2 (MAC) and 0xB0 (cipher).
        byte[] macKey = hmac(sessionKey, new byte[]{1, 0, (byte) 0xB2, 0, 0, 1});
        byte[] cipherKey = hmac(sessionKey, new byte[]{1, 0, (byte) 0xB0, 0, 0, 1});
        byte[] counter = new byte[16];
        System.arraycopy(iv, 0, counter, 0, 8);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(cipherKey, "AES"), new IvParameterSpec(counter));
        byte[] encrypted = cipher.doFinal(plain);
        ByteArrayOutputStream macInput = new ByteArrayOutputStream();
        macInput.write(encrypted);
        macInput.write(iv);
        String mac = CryptoUtils.bytesToHex(hmac(macKey, macInput.toByteArray()));

        String keyHex = CryptoUtils.bytesToHex(sessionKey);
        byte[] decrypted = CryptoUtils2.encryptWithKeys(keyHex, CryptoUtils.bytesToHex(encrypted),
                CryptoUtils.bytesToHex(iv), mac);
        assertArrayEquals(plain, decrypted);

        String wrongMac = (mac.charAt(0) == 'A' ? "B" : "A") + mac.substring(1);
        try {
            CryptoUtils2.encryptWithKeys(keyHex, CryptoUtils.bytesToHex(encrypted), CryptoUtils.bytesToHex(iv), wrongMac);
            fail();
        } catch (DSAPPException e) {
            assertEquals("-5737", e.getMessage());
        }
    }

    @Test
    public void messageWithFlagsMustHoldItsMacTrailer() throws Exception {
        byte[] message = new byte[23];
        // Type 2, flags 2: 17 bytes plus the 8-byte trailer are needed.
        message[0] = 0x10;
        message[1] = (byte) 0x82;
        AuthResponse response = new AuthResponse(0);
        CryptoUtils2.parseHeader(message, response);
        try {
            CryptoUtils2.parsePayload(message, response);
            fail();
        } catch (UtilitiesSDKException e) {
            assertEquals(-4215, e.a());
        }
    }
}
