/*
 * Serves as an RxJava Consumer (error path) and Action (completion path) that opens the generated
 * OTP screen with tag as the OtpCode argument, using the nav controller found from the stored
 * view. Kind chooses the source action: home page directions with isPayment false, or
 * OtpFlowsFragmentDirections with isPayment true. OtpPlusMessageCallbacks creates kinds 4 to 7,
 * and each of them reaches the OtpFlows action whichever method runs.
 */
package ralrevan;

import android.view.View;

import androidx.navigation.Navigation;

import ch.bps.access.homepage.section.HomePageFragmentDirections;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

/**
 * Navigates to the generated OTP screen, on completion or on error.
 */
public final class NavigateAction implements Consumer, Action {
    /**
     * OTP code passed as the OtpCode argument; on the OtpFlows path the directions factory throws
     * IllegalArgumentException if it is null.
     */
    public final String tag;
    /**
     * Any view inside the navigation host; Navigation.findNavController walks up from it to find
     * the controller and throws IllegalStateException if none is found.
     */
    public final View view;
    public final int kind;

    /**
     * Every branch stores the same two fields, so kind changes nothing here and only steers accept
     * and run.
     */
    public NavigateAction(String string, View view, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.tag = string;
                this.view = view;
                return;
            }
            case 2: {
                this.tag = string;
                this.view = view;
                return;
            }
            case 3: {
                this.tag = string;
                this.view = view;
                return;
            }
            case 4: {
                this.tag = string;
                this.view = view;
                return;
            }
            case 5: {
                this.tag = string;
                this.view = view;
                return;
            }
            case 6: {
                this.tag = string;
                this.view = view;
                return;
            }
            case 7: {
                this.tag = string;
                this.view = view;
                return;
            }
            default: {
                this.tag = string;
                this.view = view;
                return;
            }
        }
    }

    /**
     * Error path: kinds 1 and 3 navigate from the home page with isPayment false; kind 5 and every
     * other value, such as 6 or 7, use the OtpFlows action with isPayment true.
     */
    @Override
    public void accept(Object object) {
        switch (kind) {
            case 1: {
                String string = this.tag;
                View view = this.view;
                Throwable throwable = (Throwable) object;
                HomePageFragmentDirections.ActionHomePageFragmentToGeneratedOtpFragment directions = HomePageFragmentDirections.actionToGeneratedOtp(string, false);
                Navigation.findNavController(view).navigate(directions);
                return;
            }
            case 3: {
                String string = this.tag;
                View view = this.view;
                Throwable throwable = (Throwable) object;
                HomePageFragmentDirections.ActionHomePageFragmentToGeneratedOtpFragment directions = HomePageFragmentDirections.actionToGeneratedOtp(string, false);
                Navigation.findNavController(view).navigate(directions);
                return;
            }
            case 5: {
                String string = this.tag;
                View view = this.view;
                Throwable throwable = (Throwable) object;
                // Navigation uses action_otpFlowsFragment_to_generatedOtpFragment, so the current
                // destination must know that action, or navigate throws IllegalArgumentException.
                OtpFlowsFragmentDirections.ActionOtpFlowsFragmentToGeneratedOtpFragment directions = OtpFlowsFragmentDirections.actionOtpFlowsFragmentToGeneratedOtpFragment(string, true);
                Navigation.findNavController(view).navigate(directions);
                return;
            }
            default: {
                String string = this.tag;
                View view = this.view;
                Throwable throwable = (Throwable) object;
                OtpFlowsFragmentDirections.ActionOtpFlowsFragmentToGeneratedOtpFragment directions = OtpFlowsFragmentDirections.actionOtpFlowsFragmentToGeneratedOtpFragment(string, true);
                Navigation.findNavController(view).navigate(directions);
                return;
            }
        }
    }

    /**
     * Completion path: kinds 0 and 2 take the home page action with isPayment false; kind 4 and
     * all others, including 1, 3, 5, 6 and 7, take the OtpFlows action with isPayment true.
     */
    @Override
    public void run() {
        switch (kind) {
            case 0: {
                String string = this.tag;
                View view = this.view;
                HomePageFragmentDirections.ActionHomePageFragmentToGeneratedOtpFragment directions = HomePageFragmentDirections.actionToGeneratedOtp(string, false);
                Navigation.findNavController(view).navigate(directions);
                return;
            }
            case 2: {
                String string = this.tag;
                View view = this.view;
                HomePageFragmentDirections.ActionHomePageFragmentToGeneratedOtpFragment directions = HomePageFragmentDirections.actionToGeneratedOtp(string, false);
                Navigation.findNavController(view).navigate(directions);
                return;
            }
            case 4: {
                String string = this.tag;
                View view = this.view;
                OtpFlowsFragmentDirections.ActionOtpFlowsFragmentToGeneratedOtpFragment directions = OtpFlowsFragmentDirections.actionOtpFlowsFragmentToGeneratedOtpFragment(string, true);
                Navigation.findNavController(view).navigate(directions);
                return;
            }
            default: {
                String string = this.tag;
                View view = this.view;
                OtpFlowsFragmentDirections.ActionOtpFlowsFragmentToGeneratedOtpFragment directions = OtpFlowsFragmentDirections.actionOtpFlowsFragmentToGeneratedOtpFragment(string, true);
                Navigation.findNavController(view).navigate(directions);
                return;
            }
        }
    }
}
