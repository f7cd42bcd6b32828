/*
 * Holds a HomePageFragment and a BaseFragment.Listener and calls the fragment's authenticate with
 * null for the code, the reference and the last argument, passing only the listener, whereas
 * OtpSubmitAction supplies a real code and reference.
 */
package ralrevan;

import ch.bps.access.homepage.section.HomePageFragment;
import ch.bps.common.BaseFragment;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

/**
 * Starts the authentication with the given listener, both on completion and on error.
 */
public final class RetryNavigationAction implements Consumer, Action {
    public final BaseFragment.Listener callback;
    public final HomePageFragment fragment;

    public RetryNavigationAction(HomePageFragment fragment, BaseFragment.Listener callback, int kind) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void accept(Object throwable) {
        this.fragment.authenticate(null, null, this.callback, null);
    }

    @Override
    public void run() {
        this.fragment.authenticate(null, null, this.callback, null);
    }
}
