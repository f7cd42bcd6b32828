/*
 * Maps a stored AuthResult to a Completable that first sets the Norrebex location from the
 * fragment's view model and then sets the user id from the AuthResult. PushDetailAuthCallback
 * applies it through SingleFlatMapCompletable.
 */
package pushdetail;

import ch.bps.norrebex.NorrebexManager;

import authdata.AuthResult;

import io.reactivex.functions.Function;

public final class NorrebexSessionSetup implements Function {
    public final int type;
    public final PushDetailAuthCallback authCallback;

    public NorrebexSessionSetup(PushDetailAuthCallback pushDetailAuthCallback, int i) {
        this.type = i;
        this.authCallback = pushDetailAuthCallback;
    }

    @Override
    public final Object apply(Object obj) {
        // Either value of type builds the same chain, so the type only records which message
        // callback created the instance.
        if (this.type != 0) {
            PushDetailAuthCallback pushDetailAuthCallback = this.authCallback;
            AuthResult authResult = (AuthResult) obj;
            return NorrebexManager.setLocation(pushDetailAuthCallback.fragment.viewModel.location).andThen(NorrebexManager.setUserId(authResult.userId));
        }
        PushDetailAuthCallback pushDetailAuthCallback2 = this.authCallback;
        AuthResult authResult2 = (AuthResult) obj;
        return NorrebexManager.setLocation(pushDetailAuthCallback2.fragment.viewModel.location).andThen(NorrebexManager.setUserId(authResult2.userId));
    }
}
