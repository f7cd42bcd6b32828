/*
 * Produces the response string for a challenge from the token state in SecureStore. generateOtp
 * takes the store singleton, calls sign, and returns the response text. sign chooses one of three
 * generator calls by which secrets are given, feeds in the stored sv, dv, timestamp and instance
 * fingerprint, then saves the returned state as the new dv and any non-blank second value as the
 * host code. Every failure leaves as SAException: ones already of that type pass unchanged, all
 * others become GENERIC_ERRROR.
 */
package app.auth;

import android.content.Context;
import android.text.TextUtils;

import ch.bps.strongframework.strongauthentication.exceptions.SAErrorCode;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;

import lombok.SneakyThrows;

import scanner.ScannerUtils;

public class ChallengeSigner {

    public final Context context;

    public ChallengeSigner(Context context) {
        this.context = context;
    }

    /**
     * Lombok's SneakyThrows lets the checked SAException leave without a throws clause.
     */
    @SneakyThrows
    public String generateOtp(String challenge, final String pin, final String hostCode) {

        String otp;

        try {

            SecureStore store = SecureStore.getInstance(context);

            app.result.ServiceResponse response = sign(challenge, pin, hostCode, store);

            // A non-zero code is raised with that code, and a null or empty response text as a
            // generic error.
            if (response.getCode() != 0) {
                throw SAException.fromErrorCode(response);
            }

            otp = response.response;

            if (TextUtils.isEmpty(otp)) {
                throw new SAException(SAErrorCode.GENERIC_ERRROR);
            }

        } catch (SAException e) {
            // Rethrown as is so specific codes are not masked by the generic catch below.
            throw e;
        } catch (Exception e) {

            throw new SAException(SAErrorCode.GENERIC_ERRROR);

        }

        return otp;
    }


    @SneakyThrows
    public final app.result.ServiceResponse sign(String challenge, String pin, String hostCode, SecureStore store) {

        // Always true; passed as the second argument of every setDv call.
        boolean updateDv = true;
        app.result.ServiceResponse signResponse = null;

        // Pin and host code both present: two passwords with argument 3; pin only: one password
        // with 2; neither: OtpGenerator with 1 and the raw challenge.
        if (!TextUtils.isEmpty(pin) && !TextUtils.isEmpty(hostCode)) {

            try {

                String[] passwords = new String[]{pin, hostCode};

                signResponse = v5.TokenSdk.generateResponse(store.getSv(), store.getDv(), passwords, challenge, store.getTimestamp(), 3, store.getInstanceFingerprint());
                // Saved before the code is checked, so a non-zero code still replaces the stored
                // dv.
                store.setDv(signResponse.state, updateDv);
                if (signResponse.getCode() != 0) {
                    throw SAException.fromErrorCode(signResponse);
                }

                String responseCode = signResponse.second;
                if (ScannerUtils.isNotBlank(responseCode)) {
                    store.setHostCode(responseCode);
                }

            } catch (SAException e) {
                throw e;
            } catch (Exception e) {
                throw new SAException(SAErrorCode.GENERIC_ERRROR);
            }
        } else if (!TextUtils.isEmpty(pin)) {

            try {

                String[] passwords = new String[]{pin};
                signResponse = v5.TokenSdk.generateResponse(store.getSv(), store.getDv(), passwords, challenge, store.getTimestamp(), 2, store.getInstanceFingerprint());
                store.setDv(signResponse.state, updateDv);
                if (signResponse.getCode() != 0) {
                    throw SAException.fromErrorCode(signResponse);
                }

                String responseCode = signResponse.second;
                if (ScannerUtils.isNotBlank(responseCode)) {
                    store.setHostCode(responseCode);
                }

            } catch (SAException e) {
                throw e;
            } catch (Exception e) {
                throw new SAException(SAErrorCode.GENERIC_ERRROR);
            }
        } else {

            try {

                byte[] sv = store.getSv();
                byte[] dv = store.getDv();
                long timeStamp = store.getTimestamp();
                String instanceFingerprint = store.getInstanceFingerprint();

                // A null challenge gives null bytes and a length of 0.
                byte[] challengeBytes = challenge != null ? challenge.getBytes() : null;

                signResponse = app.crypto2.OtpGenerator.generateResponse(sv, dv, timeStamp, 1, challengeBytes, challenge != null ? challenge.length() : 0, null, false, null, false, null, false, instanceFingerprint, null, false, (byte) 0, false);
                // The byte copy is handed to CryptoUtils.zeroize right after the call.
                app.crypto.CryptoUtils.zeroize(challengeBytes);

                store.setDv(signResponse.state, updateDv);
                if (signResponse.getCode() != 0) {
                    throw SAException.fromErrorCode(signResponse);
                }
                String responseCode = signResponse.second;
                if (ScannerUtils.isNotBlank(responseCode)) {
                    store.setHostCode(responseCode);
                }

            } catch (SAException e) {
                throw e;
            } catch (Exception e) {

                throw new SAException(SAErrorCode.GENERIC_ERRROR);

            }
        }

        // Each branch either assigns signResponse or throws.
        return signResponse;
    }
}
