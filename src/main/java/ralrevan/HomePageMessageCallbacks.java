/*
 * Forwards an OTP delivered through BaseFragment.Listener to HomePageFragment.sendOtpToApp; when a
 * detail is present, the extra is sent and the message is dropped.
 */
package ralrevan;

import ch.bps.access.homepage.section.HomePageFragment;
import ch.bps.common.BaseFragment;
import scanner.FragmentHelper;

public class HomePageMessageCallbacks implements BaseFragment.Listener {
    public final HomePageFragment fragment;

    public HomePageMessageCallbacks(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        HomePageFragment.sendOtpToApp(fragment, message);
    }

    @Override
    public void onMessageWithDetail(String message, String extra) {
        HomePageFragment.sendOtpToApp(fragment, extra);
    }

    @Override
    public void onDismiss() {
        FragmentHelper.clearTitle(this);
    }
}
