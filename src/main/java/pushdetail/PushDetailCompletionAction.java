/*
 * Retry-dialog listener that either closes the push detail screen or moves the splash screen on.
 * The SplashActivity constructor fixes type 2, which calls openNextScreen with the flag, while the
 * PushDetailFragment constructor takes its type from the caller. For types 0 and 1 nothing happens
 * unless the flag is true; then WelcomeActivity starts on a cleared task if the SecureStore is not
 * initialized, and the activity finishes in either case.
 */
package pushdetail;

import android.content.Intent;

import ch.bps.access.SplashActivity;
import ch.bps.access.push.section.PushDetailFragment;
import ch.bps.access.welcome.WelcomeActivity;

import app.auth.SecureStore;

import dialog.CustomAlertDialog;

public final class PushDetailCompletionAction implements CustomAlertDialog.RetryListener {
    public final int type;
    /**
     * Holds a PushDetailFragment for types 0 and 1 and a SplashActivity for type 2; onRetry casts
     * the target by type, so a type that doesn't match the target throws ClassCastException.
     */
    public final Object target;
    public final boolean flag;

    public PushDetailCompletionAction(SplashActivity splashActivity, boolean flag) {
        this.type = 2;
        this.target = splashActivity;
        this.flag = flag;
    }

    @Override // dialog.CustomAlertDialog.RetryListener
    public final void onRetry() {
        int type = this.type;
        // Types 0 and 1 run the same steps.
        if (type == 0) {
            PushDetailFragment pushDetailFragment = (PushDetailFragment) this.target;
            boolean flag = this.flag;
            if (flag) {
                if (!SecureStore.getInstance(pushDetailFragment.m()).isInitialized()) {
                    Intent intent = new Intent(pushDetailFragment.m(), WelcomeActivity.class);
                    // The welcome screen starts on a cleared task when the secure store is not
                    // initialized.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    pushDetailFragment.startActivity(intent);
                }
                pushDetailFragment.finishActivity();
            }
        } else if (type == 1) {
            PushDetailFragment pushDetailFragment2 = (PushDetailFragment) this.target;
            boolean flag2 = this.flag;
            if (flag2) {
                if (!SecureStore.getInstance(pushDetailFragment2.m()).isInitialized()) {
                    Intent intent2 = new Intent(pushDetailFragment2.m(), WelcomeActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    pushDetailFragment2.startActivity(intent2);
                }
                pushDetailFragment2.finishActivity();
            }
        } else {
            SplashActivity splashActivity = (SplashActivity) this.target;
            boolean flag3 = this.flag;
            splashActivity.openNextScreen(flag3);
        }
    }

    /**
     * With this constructor the type must be 0 or 1; any other value sends onRetry to the
     * SplashActivity cast, which fails for a fragment.
     */
    public PushDetailCompletionAction(PushDetailFragment pushDetailFragment, boolean flag, int i) {
        this.type = i;
        this.target = pushDetailFragment;
        this.flag = flag;
    }
}
