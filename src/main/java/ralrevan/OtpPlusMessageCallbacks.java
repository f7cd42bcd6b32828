/*
 * Passes an OTP code delivered through BaseFragment.Listener to OtpPlusFragment.observeLoginResult
 * with two NavigateAction instances; kinds 4 to 7 all reach the OtpFlows action with isPayment
 * true, so either outcome opens the generated OTP screen with that code.
 */
package ralrevan;

import android.view.View;

import ch.bps.access.homepage.section.OtpPlusFragment;
import ch.bps.common.BaseFragment;
import scanner.FragmentHelper;

public class OtpPlusMessageCallbacks implements BaseFragment.Listener {
    public final OtpPlusInputListener owner;
    public final View view;

    public OtpPlusMessageCallbacks(OtpPlusInputListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onMessage(String message) {
        OtpPlusFragment.observeLoginResult(this.owner.fragment, new NavigateAction(message, view, 4), new NavigateAction(message, view, 5));
    }

    @Override
    public void onMessageWithDetail(String message, String extra) {
        // Here the extra, not the message, becomes the OtpCode.
        OtpPlusFragment.observeLoginResult(this.owner.fragment, new NavigateAction(extra, view, 6), new NavigateAction(extra, view, 7));
    }

    @Override
    public void onDismiss() {
        FragmentHelper.clearTitle(this);
    }
}
