/*
 * Maps an AuthResult to the API's token deletion call for its token and user id, and also serves
 * as a retry listener. The constructor stores nothing, so SUCCESS_MAPPER and ERROR_MAPPER behave
 * alike.
 */
package app.settings;

import ch.bps.access.MyApplication;
import ch.bps.access.menu.section.DeleteTokenFragment;
import ch.bps.access.security.section.QuickAccessFragment;

import dialog.CustomAlertDialog;

import io.reactivex.functions.Function;

import authdata.AuthResult;

public final class ResultMapper implements Function, CustomAlertDialog.RetryListener {
    public static final ResultMapper ERROR_MAPPER;
    public static final ResultMapper SUCCESS_MAPPER;

    static {
        SUCCESS_MAPPER = new ResultMapper(0);
        ERROR_MAPPER = new ResultMapper(1);
    }

    @Override
    public Object apply(final Object o) {
        final AuthResult authResult = (AuthResult) o;
        final int defaultId = DeleteTokenFragment.DEFAULT_ID;
        // DeleteTokenCallback uses this in flatMapCompletable, so the call must return a
        // CompletableSource there. Input other than an AuthResult fails the cast.
        return MyApplication.apiClient.api.deleteToken(authResult.token, authResult.userId);
    }

    public ResultMapper(final int mode) {
    }

    @Override
    public void onRetry() {
        final int defaultState = QuickAccessFragment.DEFAULT_STATE;
    }
}
