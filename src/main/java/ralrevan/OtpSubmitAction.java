/*
 * Runs OtpPlusFragment.authenticate with the stored OTP code, reference and listener, both when an
 * RxJava source completes (run) and when it errors (accept), so the next step happens whatever the
 * outcome.
 */
package ralrevan;

import ch.bps.common.BaseFragment;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

public final class OtpSubmitAction implements Consumer, Action {
    public final BaseFragment.Listener callback;
    public final String otpCode;
    public final OtpPlusInputListener owner;
    public final String reference;

    public OtpSubmitAction(OtpPlusInputListener owner, String otpCode, String reference, BaseFragment.Listener listener, int i3) {
        this.owner = owner;
        this.otpCode = otpCode;
        this.reference = reference;
        this.callback = listener;
    }

    @Override
    public void accept(Object throwable) {
        this.owner.fragment.authenticate(this.otpCode, this.reference, this.callback, null);
    }

    public void run() {
        this.owner.fragment.authenticate(this.otpCode, this.reference, this.callback, null);
    }
}
