package app.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.ixtavel.TokenVectors;

import authdata.AuthResult;

import ch.bps.strongframework.strongauthentication.exceptions.SAErrorCode;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecureStoreTest {

    private static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        // Results are delivered on the main looper.
        while (observer.valueCount() == 0 && observer.errorCount() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return observer;
    }

    /** The stored token comes back as the token record after a restart, and the cleanup deletes it. */
    @Test
    public void keepsReadsAndDeletesTheTokenRecord() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SecureStore.instance = null;
        SecureStore store = SecureStore.getInstance(context);
        byte[] sv = TokenVectors.staticVector();
        store.store.putBytes("instancesv", sv, false);
        store.setDv(TokenVectors.dynamicVector(sv), false);
        store.store.putString("instanceuserId", "user-7", false);
        store.store.putString("instancecryptedUserId", "C0FFEE", true);

        SecureStore.instance = null;
        SecureStore reopened = SecureStore.getInstance(context);
        AuthResult record = await(reopened.fetchInstance(TokenVectors.SERIAL).test()).values().get(0);
        assertEquals(reopened.getToken(), record.token);
        assertEquals(TokenVectors.SERIAL, record.token.substring(0, 10));
        assertEquals("user-7", record.userId);
        assertEquals("C0FFEE", record.encryptedUserCode);

        reopened.createObservable().blockingAwait();
        Throwable error = await(SecureStore.getInstance(context).fetchInstance().test()).errors().get(0);
        assertEquals(SAErrorCode.TOKEN_NOT_FOUND, ((SAException) error).getErrorCode());
    }
}
