/*
 * Bundles three callbacks over one SecureStore: onRetry bumps its reminder count when a dialog is
 * dismissed, run erases the six instance keys and commits, and apply maps an AuthResult either to
 * the store's createObservable result or to a Completable that completes at once.
 */
package ralrevan;

import dialog.CustomAlertDialog;
import authdata.AuthResult;
import ch.bps.strongframework.strongauthentication.exceptions.SAErrorCode;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.Completable;
import app.auth.SecureStore;

/**
 * Callbacks that clear the instance data kept in a {@link SecureStore}.
 */
public final class SessionCleanupCallbacks implements CustomAlertDialog.RetryListener, Function, Action {
    public final SecureStore store;

    public SessionCleanupCallbacks(SecureStore store, int kind) {
        this.store = store;
    }

    @Override
    public void onRetry() {
        this.store.incrementReminderCount();
    }

    @Override
    public void run() throws SAException {
        SecureStore store = this.store;
        // All six removals precede one commit; any exception from them or from the commit is
        // rethrown as SAException with GENERIC_ERRROR, dropping the original cause.
        try {
            store.store.remove("instancesv", false);
            store.store.remove("instancedv", false);
            store.store.remove("instanceuserId", false);
            store.store.remove("instancecryptedUserId", false);
            store.store.remove("instanceinitialized", false);
            store.store.remove("instancefingerprint", false);
            store.store.commit();
        } catch (Exception e) {
            throw new SAException(SAErrorCode.GENERIC_ERRROR);
        }
    }

    @Override
    public Object apply(Object object) {
        AuthResult authResult = (AuthResult) object;
        String value = authResult.token;
        // Only clear the stored instance when the result carries no value
        return value == null || value.isEmpty() ? this.store.createObservable() : Completable.complete();
    }
}
