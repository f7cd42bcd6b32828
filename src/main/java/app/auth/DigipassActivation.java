/*
 * Runs one account activation as an RxJava Single source, and the work happens when subscribe is
 * called. subscribe first checks the manager's activation code, secret and public key with a
 * key-agreement proof. It then builds two strings with encryptWithKeys, decodes the server
 * response, unwraps a 16-byte key and checks it against a 3-byte check value, and produces a
 * combined response. Finally it stores the resulting state and emits the manager's alias. The
 * AuthManager is shared state: subscribe reads activationCode, secret, publicKey, mode and storage
 * from it and writes serialNumber and alias back. Failures in the proof step surface as
 * DSAPPException, and failures in the unwrap step become an ActivationResult that is rethrown as
 * SAException.
 */
package app.auth;

import ch.bps.strongframework.strongauthentication.exceptions.SAException;

import com.cyvevex.dsapp.client.exceptions.DSAPPException;

import io.reactivex.internal.operators.single.SingleCreate;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.math.BigInteger;

import app.compare.ByteComparison;

import app.crypto.CryptoUtils;
import app.crypto.CryptoUtils2;

import app.crypto2.CryptoConfig;
import app.crypto2.CryptoFactory;
import app.crypto2.CryptoHelper;
import app.crypto2.CryptoUtil;
import app.crypto2.DeviceSettings;
import app.crypto2.OtpGenerator;
import app.crypto2.ParamBlock;

import app.params.DhParams;

import app.keyagreement.KeyAgreementSession;

import app.responses.ActivationResult;
import app.result.OperationResult;

import app.session.CryptoContext;

import app.ixtavel.AuthResponse;
import app.ixtavel.MessageCodec;

/**
 * All fields are set only by the constructor and read in subscribe. pinCode, dataA and dataB build
 * the serial number, and publicKeyX, dataC and dataD build the expected payload hex.
 */
public final class DigipassActivation implements SingleOnSubscribe {
    public final AuthManager request;
    /**
     * Checked with checkPublicHex, then decoded from hex and passed as the first argument to
     * verifyProof.
     */
    public final String accountId;
    public final String pinCode;
    public final String dataA;
    public final String dataB;
    public final String publicKeyX;
    public final String dataC;
    public final String dataD;

    public DigipassActivation(AuthManager request, String accountId, String pinCode, String dataA, String dataB, String publicKeyX, String dataC, String dataD) {
        this.request = request;
        this.accountId = accountId;
        this.pinCode = pinCode;
        this.dataA = dataA;
        this.dataB = dataB;
        this.publicKeyX = publicKeyX;
        this.dataC = dataC;
        this.dataD = dataD;
    }

    /**
     * Casts the throwable to an inferred unchecked type parameter, so a checked exception can
     * leave a method that does not declare it. It never returns; the RuntimeException return type
     * only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Steps run in a fixed order: proof check, building serialNumber, decodeResult, key unwrap and
     * verification, response generation, storage, then emit. Any Throwable escapes through
     * sneakyThrow, and the emitter's onError is never called here.
     */
    @Override
    public final void subscribe(SingleEmitter observer) {
        try {
            final AuthManager manager = this.request;
            final String activationCode = manager.activationCode;
            final String secret = manager.secret;
            final String publicKey = manager.publicKey;
            // Any exception other than DSAPPException, from parsing, hex decoding, key decoding or
            // the proof, becomes DSAPPException -4501 with the cause kept. A DSAPPException,
            // including -5736 from a failed proof, passes through unchanged.
            try {
                final BigInteger modulus = CryptoUtils2.parseModulus(activationCode);
                CryptoUtils2.checkSecretHex(secret);
                CryptoUtils2.checkPublicHex(this.accountId);
                final byte[] keyDecodedData = CryptoUtils2.decodeKey64(publicKey);
                final byte[] hexToBytes = CryptoUtils.hexToBytes(secret);
                final byte[] hexToBytes2 = CryptoUtils.hexToBytes(this.accountId);
                final KeyAgreementSession keyAgreementSession = new KeyAgreementSession();
                // The session must be initialized with the shared DhParams values before
                // verifyProof can run.
                keyAgreementSession.init(DhParams.modulus, DhParams.generator, (byte) 3, DhParams.random);
                if (!keyAgreementSession.verifyProof(hexToBytes2, hexToBytes, modulus, keyDecodedData)) {
                    throw new DSAPPException(-5736);
                }
            }
            catch (DSAPPException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new DSAPPException(-4501, ex2);
            }
            // serialNumber has to be written to the manager first, because decodeResult on the
            // next lines takes it as input.
            manager.serialNumber = new String(CryptoUtils2.encryptWithKeys(manager.publicKey, this.pinCode, this.dataA, this.dataB));
            final String payloadHex = new String(CryptoUtils2.encryptWithKeys(manager.publicKey, this.publicKeyX, this.dataC, this.dataD));
            final AuthResponse decodeResult = manager.decodeResult(manager.serialNumber);
            final String fingerprint = manager.storage.getInstanceFingerprint();
            final byte mode = manager.mode;
            final long timestamp = manager.storage.getTimestamp();
            ActivationResult activationResult;
            try {
                // Checks run in order: a missing result fails first, then a nonzero status, then a
                // mode outside 0 to 2. Mode is later passed to detectPlatform.
                if (decodeResult == null) {
                    throw new com.cyvevex.digipass.sdk.models.d_2(-4067);
                }
                if (decodeResult.status != 0) {
                    throw new com.cyvevex.digipass.sdk.models.d_2(-4070);
                }
                if (mode < 0 || mode > 2) {
                    throw new com.cyvevex.digipass.sdk.models.d_2(-4072);
                }
                // Payload layout: byte 0 is the type, bytes 17 to 32 are the wrapped key, bytes 36
                // to 38 are the check value, and everything from byte 39 on is extra data. A
                // payload shorter than 39 bytes makes arraycopy throw, and the generic catch turns
                // that into -4999. For example, a 50-byte payload of type 1 yields 11 bytes of
                // inline data.
                final byte[] wrappedKey = new byte[16];
                final byte[] checkValue = new byte[3];
                final byte[] payload = CryptoUtils.hexToBytes(decodeResult.payloadHex);
                final byte payloadType = payload[0];
                System.arraycopy(payload, 17, wrappedKey, 0, 16);
                System.arraycopy(payload, 36, checkValue, 0, 3);
                byte[] inlineData;
                byte[] tlvData;
                // Type 1 carries the vector inline. Type 2 carries TLV data while the vector comes
                // from payloadHex. Any other type carries neither, and payloadHex alone becomes
                // the vector.
                if (payloadType == 1) {
                    final int length = payload.length - 39;
                    inlineData = new byte[length];
                    System.arraycopy(payload, 39, inlineData, 0, length);
                    tlvData = null;
                }
                else if (payloadType == 2) {
                    final int length = payload.length - 39;
                    tlvData = new byte[length];
                    System.arraycopy(payload, 39, tlvData, 0, length);
                    inlineData = null;
                }
                else {
                    inlineData = null;
                    tlvData = null;
                }
                // Inline data must equal payloadHex exactly as text, since String.equals is
                // case-sensitive; otherwise -4074 is not reached and -4073 is thrown.
                if (inlineData != null && !payloadHex.equals(CryptoUtils.bytesToHex(inlineData))) {
                    throw new com.cyvevex.digipass.sdk.models.d_2(-4073);
                }
                final byte[] vectorBytes = inlineData == null ? CryptoUtils.hexToBytes(payloadHex) : inlineData;
                CryptoHelper.parseTlvs(vectorBytes, tlvData);
                final CryptoContext cryptoContext = CryptoFactory.create(vectorBytes, null, decodeResult.serialNumber);
                // The settings parsed from the vector must have resync set, or the activation
                // stops with -4075.
                if (!((DeviceSettings) cryptoContext.settings).resync) {
                    throw new com.cyvevex.digipass.sdk.models.d_2(-4075);
                }
                ((CryptoConfig) cryptoContext.config).enabled = true;
                final byte[] deviceSecret = ((DeviceSettings) cryptoContext.settings).secret;
                byte[] derivedKey;
                // Two ways to derive the key. A lockable device uses deriveLockedKey. Otherwise
                // the device secret is ciphered with a 16-byte buffer built from four 4-byte
                // constants, and that buffer is zeroized straight after.
                if (((DeviceSettings) cryptoContext.settings).lockable) {
                    derivedKey = CryptoUtil.deriveLockedKey(deviceSecret);
                }
                else {
                    final byte[] buffer = new byte[16];
                    System.arraycopy(CryptoUtil.constA, 0, buffer, 0, 4);
                    System.arraycopy(CryptoUtil.constB, 0, buffer, 4, 4);
                    System.arraycopy(CryptoUtil.constC, 0, buffer, 8, 4);
                    System.arraycopy(CryptoUtil.constD, 0, buffer, 12, 4);
                    derivedKey = CryptoHelper.cryptNoIv(true, buffer, deviceSecret, (byte) 1);
                    CryptoUtils.zeroize(buffer);
                }
                // The serial key is the derived key applied to the settings' serial number bytes;
                // it decrypts the wrapped key into config.block. Each intermediate key is zeroized
                // as soon as it has been used.
                final byte[] serialKey = CryptoHelper.encryptBlock(derivedKey, ((DeviceSettings) cryptoContext.settings).serialNumber.getBytes());
                CryptoUtils.zeroize(derivedKey);
                ((CryptoConfig) cryptoContext.config).block = CryptoHelper.cryptNoIv(false, serialKey, wrappedKey, (byte) 1);
                CryptoUtils.zeroize(serialKey);
                // The first three bytes of the ciphered zero block must match the check value from the payload
                final byte[] zeroBlock = new byte[16];
                final byte[] cipherOutput = (byte[]) CryptoUtils.encrypt((byte) 3, (byte) 1,
                        ((CryptoConfig) cryptoContext.config).block, null, zeroBlock).value;
                final byte[] computedCheck = new byte[3];
                System.arraycopy(cipherOutput, 0, computedCheck, 0, 3);
                // The comparison is constant-time, so its duration does not depend on where the
                // bytes differ; a mismatch stops activation with -4074.
                if (!ByteComparison.constantTimeEquals(computedCheck, checkValue)) {
                    throw new com.cyvevex.digipass.sdk.models.d_2(-4074);
                }
                // buildKey mixes in the instance fingerprint. The unwrapped block is re-ciphered
                // into config.tag and then zeroized, so only the tag stays in the context.
                final byte[] buildKey = CryptoHelper.buildKey(cryptoContext, fingerprint);
                ((CryptoConfig) cryptoContext.config).tag = CryptoHelper.cryptNoIv(true, buildKey, ((CryptoConfig) cryptoContext.config).block, (byte) 2);
                CryptoUtils.zeroize(((CryptoConfig) cryptoContext.config).block);
                ((CryptoConfig) cryptoContext.config).index = CryptoUtil.detectPlatform(mode);
                ((CryptoConfig) cryptoContext.config).algorithm = 1;
                final byte[] encodedState = MessageCodec.encodeLegacyCompact(cryptoContext);
                final String label = decodeResult.label;
                // Takes the vector, the encoded state and the storage timestamp; the other literal
                // arguments are passed as they stand. A nonzero result code is thrown with that
                // same code.
                final OperationResult generateOtp = OtpGenerator.generateCombinedResponse(vectorBytes, encodedState, timestamp, 100, null, 0, buildKey, true, label, fingerprint);
                CryptoUtils.zeroize(buildKey);
                if (generateOtp.getCode() != 0) {
                    throw new com.cyvevex.digipass.sdk.models.d_2(generateOtp.getCode());
                }
                final String msg = (String) generateOtp.value;
                // Decodes the updated state returned with the response, sets algorithm 4 and
                // re-encodes it. The result holds code 0, that algorithm, the vector, the new
                // state and the response text, and the decoded context is closed once it has been
                // encoded.
                final CryptoContext decodeChecked = MessageCodec.decodeMessageWithData(vectorBytes, generateOtp.state);
                ((CryptoConfig) decodeChecked.config).algorithm = 4;
                final byte[] checkedState = MessageCodec.encodeLegacyCompact(decodeChecked);
                activationResult = new ActivationResult(0, ((CryptoConfig) decodeChecked.config).algorithm, vectorBytes, checkedState, msg);
                decodeChecked.close();
            }
            catch (com.cyvevex.digipass.sdk.models.d_2 sdkError) {
                activationResult = new ActivationResult(sdkError.a());
            }
            catch (Exception ex3) {
                activationResult = new ActivationResult(-4999, ex3);
            }
            // A nonzero code leaves through SAException.fromErrorCode, so nothing is stored and
            // nothing is emitted.
            if (activationResult.getCode() != 0) {
                throw SAException.fromErrorCode(activationResult);
            }
            final SecureStore storage = manager.storage;
            // A copy of the result data is stored under the key instancesv before dv and alias are
            // updated from the same result.
            final byte[] instanceBytes = ParamBlock.copyBytes((byte[]) activationResult.data);
            storage.store.putBytes("instancesv", instanceBytes, false);
            manager.storage.setDv(activationResult.getDv(), true);
            manager.alias = activationResult.alias;
            final SingleEmitter emitter = observer;
            // If the subscriber has already disposed, the state is still stored but no value is
            // emitted.
            if (!emitter.isDisposed()) {
                emitter.onSuccess(manager.alias);
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
}
