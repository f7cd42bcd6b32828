/*
 * Process-wide access to token data kept in a SecurePrefs instance under fixed keys, plus Rx
 * wrappers that run TaskDispatcher or SessionCleanupCallbacks work. The sv and dv byte arrays,
 * timestamp, fingerprint, pin, host code and flags are read and written through store. The
 * singleton is built on the first getInstance call; clear wipes storage and drops both references
 * so the next getInstance builds a fresh one.
 */
package app.auth;

import android.content.Context;

import app.dispatch.TaskDispatcher;
import authdata.AuthResult;
import ralrevan.SessionCleanupCallbacks;

import io.reactivex.internal.operators.single.SingleCreate;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

public class SecureStore {

    public SecurePrefs store;
    public static SecureStore instance;

    /**
     * If SecurePrefs construction throws, the trace is printed and store is left null.
     */
    public SecureStore(final Context context) {
        SecurePrefs securePrefsTmp = null;
        try {
            securePrefsTmp = new SecurePrefs(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        store = securePrefsTmp;
    }

    public static SecureStore getInstance(Context context) {
        if (instance == null) {
            instance = new SecureStore(context);
        }

        return instance;
    }

    public void setHostCode(String hostCode) {
        store.putString("hostCode", hostCode, true);
    }

    public String getInstanceFingerprint() {
        return store.loadString("instancefingerprint");
    }

    public Single<AuthResult> fetchInstance() {
        return fetchInstance(null);
    }

    public void clear() {

        store.clear();

        // This instance keeps no store afterwards; callers must fetch a new one through
        // getInstance.
        store = null;
        instance = null;

    }

    public Single<AuthResult> fetchInstance(final String rawChallenge) {

        TaskDispatcher singleObservable = new TaskDispatcher(this, rawChallenge);

        // Work runs on the io scheduler and results arrive on the Android main thread.
        return new SingleCreate<>(singleObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Completable createObservable() {

        // Wrapped so the callbacks run only when the Completable is subscribed.
        SessionCleanupCallbacks callbacks = new SessionCleanupCallbacks(this, 2);

        return new CompletableFromAction(callbacks);
    }

    /**
     * Pads the sequence number to at least two characters with a leading zero and appends it to the
     * serial number. For example, sequence number 7 gives "07".
     */
    public String getToken() {

        // Built from the stored sv and dv; longer sequence numbers are kept as is, so 123 gives
        // "123".
        u9.TokenProperties response = v5.TokenSdk.getTokenProperties(this.getSv(), this.getDv());

        String otpString = "";

        otpString = otpString + response.sequenceNumber;
        if (otpString.length() < 2) {
            otpString = "0" + otpString;
        }


        return response.serialNumber + otpString;
    }

    public void setBiometric(boolean enabled) {
        store.putBoolean("biometric", enabled, true);
    }

    public boolean isBiometricEnabled() {
        Boolean result = store.getBoolean("biometric");
        // A missing value counts as false, here and in isInitialized.
        return result != null && result;
    }

    public boolean isInitialized() {
        Boolean result = store.getBoolean("instanceinitialized");
        return result != null && result;
    }

    public void incrementReminderCount() {
        Integer storedCount = store.getInteger("showedFingerprintReminder");
        int reminderCount = storedCount == null ? 0 : storedCount;
        // Capped at 2: a stored 2 stays 2.
        reminderCount++;

        // max 2 reminders
        if (reminderCount > 2) {
            reminderCount = 2;
        }

        store.putString("showedFingerprintReminder", Integer.toString(reminderCount), true);
    }

    public byte[] getDv() {
        return store.loadBytes("instancedv");
    }

    public void setDv(byte[] dv, boolean updateTimeStamp) {
        // The flag goes to putBytes as its third argument.
        store.putBytes("instancedv", dv, updateTimeStamp);
    }

    public byte[] getSv() {
        return store.loadBytes("instancesv");
    }

    public Long getTimestamp() {
        Long result;

        try {

            String timestamp = store.loadString("ts");
            // A missing or non-numeric value makes parseLong throw, and 0 is returned.
            result = Long.parseLong(timestamp);

        } catch (Exception e) {

            result = 0l;
        }
        return result;
    }

    public void setPin(String pin) {
        store.putString("pin", pin, true);
    }

    /**
     * A token is stored once its static vector is.
     */
    public boolean hasToken() {
        return getSv() != null;
    }

}
