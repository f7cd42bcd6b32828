/*
 * Final callback for the Norrebex setup started by PushDetailAuthCallback: whether the Completable
 * completes (run) or fails (accept), it calls PushDetailFragment.fetchPushDetails with the
 * fragment and the stored code. Each method checks type, but every branch makes the same call, so
 * types 0 to 3 behave alike.
 */
package pushdetail;

import ch.bps.access.push.section.PushDetailFragment;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

public final class PushDetailErrorCallback implements Consumer, Action {
    public final int type;
    public final PushDetailAuthCallback authCallback;
    public final String code;

    public PushDetailErrorCallback(PushDetailAuthCallback pushDetailAuthCallback, String str, int i) {
        this.type = i;
        this.authCallback = pushDetailAuthCallback;
        this.code = str;
    }

    @Override
    public final void accept(Object obj) {
        if (this.type != 1) {
            PushDetailAuthCallback pushDetailAuthCallback = this.authCallback;
            String str = this.code;
            PushDetailFragment.fetchPushDetails(pushDetailAuthCallback.fragment, str);
            return;
        }
        PushDetailAuthCallback pushDetailAuthCallback2 = this.authCallback;
        String str2 = this.code;
        PushDetailFragment.fetchPushDetails(pushDetailAuthCallback2.fragment, str2);
    }

    @Override
    public final void run() {
        if (this.type != 0) {
            PushDetailAuthCallback pushDetailAuthCallback = this.authCallback;
            PushDetailFragment.fetchPushDetails(pushDetailAuthCallback.fragment, this.code);
            return;
        }
        PushDetailAuthCallback pushDetailAuthCallback2 = this.authCallback;
        PushDetailFragment.fetchPushDetails(pushDetailAuthCallback2.fragment, this.code);
    }
}
