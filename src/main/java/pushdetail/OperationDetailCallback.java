/*
 * Passes the OperationDetail held in a Result2 to PushDetailFragment.processEncryptedParams once
 * the Norrebex session-id call ends, whether it fails (accept) or completes (run).
 */
package pushdetail;

import ch.bps.access.push.section.PushDetailFragment;
import ch.bps.networklayer.model.OperationDetail;

import app.prefs.Result2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

public final class OperationDetailCallback implements Consumer, Action {
    public final PushDetailFragment fragment;
    public final Result2 result;

    /**
     * The int argument is not stored; one instance serves as both the error consumer and the
     * completion action.
     */
    public OperationDetailCallback(PushDetailFragment pushDetailFragment, Result2 result2, int i) {
        this.fragment = pushDetailFragment;
        this.result = result2;
    }

    /**
     * The error itself is ignored, so the encrypted parameters are processed even when setting the
     * session id fails.
     */
    @Override
    public void accept(Object obj) {
        PushDetailFragment pushDetailFragment = this.fragment;
        Result2 result2 = this.result;
        pushDetailFragment.processEncryptedParams((OperationDetail) result2.value);
    }

    @Override
    public void run() {
        PushDetailFragment pushDetailFragment = this.fragment;
        Result2 result2 = this.result;
        pushDetailFragment.processEncryptedParams((OperationDetail) result2.value);
    }
}
