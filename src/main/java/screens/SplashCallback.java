/*
 * Drives the splash screen through four roles, one per interface method. onGranted either routes
 * straight to the next activity or starts InitializationWorker and watches it. onChanged reacts to
 * that work's updates by closing the preferences dialog, then shows an alert or opens the next
 * screen. subscribe adds the preferences dialog fragment with fade animations. onRetry finishes
 * the activity.
 */
package screens;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;

import pushdetail.PushDetailCompletionAction;
import app.auth.SecureStore;
import binding.ViewBinder;
import ch.bps.access.AccessActivity;
import ch.bps.access.R;
import ch.bps.access.SplashActivity;
import ch.bps.access.homepage.MainActivity;
import ch.bps.access.tos.TermsOfServiceActivity;
import ch.bps.access.util.InitializationWorker;
import ch.bps.access.welcome.WelcomeActivity;
import dialog.CustomAlertDialog;
import logging.ErrorLogger;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import androidx.work.WorkManager;

import java.util.Objects;

public final class SplashCallback implements AccessActivity.PermissionGrantedCallback, SingleOnSubscribe, Observer, CustomAlertDialog.RetryListener {

    public final SplashActivity splashActivity;

    @Override
    public void onRetry() {
        this.splashActivity.finish();
    }

    @Override
    public void onGranted() {
        SplashActivity splashActivity = this.splashActivity;
        int DEFAULT_FLAG = SplashActivity.DEFAULT_FLAG;
        Objects.requireNonNull(splashActivity);

        // With no initialization needed, the next screen depends on SecureStore. If the store
        // holds the "eula2" key, WelcomeActivity opens when the store is not initialized and
        // MainActivity when it is. Otherwise TermsOfServiceActivity opens, with noTokens set to
        // the opposite of isInitialized.
        if (!ViewBinder.needsInitialization()) {
            SecureStore instance = SecureStore.getInstance(splashActivity);
            boolean isInitialized = instance.isInitialized();
            if (instance.store.store.contains("eula2")) {
                Intent intent = new Intent(splashActivity, !isInitialized ? WelcomeActivity.class : MainActivity.class);
                splashActivity.startActivity(intent);
            } else {
                Intent intent2 = new Intent(splashActivity, TermsOfServiceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("noTokens", !isInitialized);
                intent2.putExtras(bundle);
                splashActivity.startActivity(intent2);
            }
            // The splash is finished on every branch of this path, so it leaves the back stack.
            splashActivity.finish();
            return;
        }
        // The request is kept on the activity so its id can be looked up. The observer is
        // registered before enqueue and tied to the activity's lifecycle, so it stops receiving
        // updates once the activity is destroyed.
        splashActivity.workRequest = new OneTimeWorkRequest.Builder(InitializationWorker.class).build();
        WorkManager.getInstance(splashActivity).getWorkInfoByIdLiveData(splashActivity.workRequest.a).observe(splashActivity, new SplashCallback(splashActivity, 2));
        WorkManager.getInstance(splashActivity).enqueue(splashActivity.workRequest);
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        DialogFragment fragment = this.splashActivity.preferences;
        // Without a preferences fragment this does nothing.
        if (fragment != null) {
            FragmentManager beginTransaction = this.splashActivity.p();
            BackStackRecord transaction = new BackStackRecord(beginTransaction);
            // b and d get fade_in, and c and e get fade_out.
            transaction.b = android.R.anim.fade_in;
            transaction.c = android.R.anim.fade_out;
            transaction.d = android.R.anim.fade_in;
            transaction.e = android.R.anim.fade_out;
            fragment.M0 = false;
            fragment.N0 = true;
            transaction.f(0, fragment, null, 1);
            fragment.L0 = false;
            fragment.H0 = transaction.c();
        }
    }

    /**
     * i is not stored; callers pass 2 or 3, but every instance behaves the same.
     */
    public SplashCallback(SplashActivity splashActivity, int i) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onChanged(Object obj) {
        SplashActivity splashActivity = this.splashActivity;
        WorkInfo workInfo = (WorkInfo) obj;
        int DEFAULT_FLAG = SplashActivity.DEFAULT_FLAG;
        Objects.requireNonNull(splashActivity);
        // A missing IsRooted or noTokens output reads as false.
        boolean b2 = workInfo.c.getBoolean("IsRooted", false);
        boolean b3 = workInfo.c.getBoolean("noTokens", false);
        int ordinal = workInfo.b.ordinal();
        // Only ordinals 2 and 3 of workInfo.b are handled. Any other value leaves the screen
        // unchanged until the next update.
        if (ordinal != 2) {
            if (ordinal == 3) {
                Fragment fragment = splashActivity.preferences;
                // s0(false, false) is called only when F() returns true; otherwise the reference
                // is just dropped.
                if (fragment == null || !fragment.F()) {
                    splashActivity.preferences = null;
                } else {
                    splashActivity.preferences.s0(false, false);
                }
                String d2 = workInfo.c.d("ErrorMessage");
                // A missing ErrorCode reads as 0 and takes the retry path. Exactly 205 shows the
                // message with no listener.
                if (workInfo.c.getLong("ErrorCode", 0L) == 205L) {
                    CustomAlertDialog.showAlert(splashActivity, d2, null);
                } else {
                    // This listener's onRetry finishes the splash activity.
                    CustomAlertDialog.showAlert(splashActivity, d2, new SplashCallback(splashActivity, 3));
                }
            }
        } else {
            Fragment fragment2 = splashActivity.preferences;
            if (fragment2 == null || !fragment2.F()) {
                splashActivity.preferences = null;
            } else {
                splashActivity.preferences.s0(false, false);
            }
            // A rooted result shows a non-cancelable alert whose action carries noTokens. An
            // exception from show() is logged instead of propagating. Otherwise the next screen
            // opens directly with noTokens.
            if (b2) {
                PushDetailCompletionAction actionCompletionListener = new PushDetailCompletionAction(splashActivity, b3);
                CustomAlertDialog dialog = new CustomAlertDialog(splashActivity, splashActivity.getString(R.string.AVVISO_ROOTED_DEVICE), splashActivity.getString(R.string.PULSANTE_OK), actionCompletionListener);
                try {
                    dialog.cancelable = false;
                    dialog.show();
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            } else {
                splashActivity.openNextScreen(b3);
            }
        }
    }
}
