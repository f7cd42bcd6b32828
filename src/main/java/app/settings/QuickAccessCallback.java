/*
 * Receives events from a settings fragment and runs the quick access flow. On a detailed message
 * it shows progress, loads the stored instance, verifies the code through OtpVerifyTask, and
 * reports back on the main thread. On dismiss it schedules a delayed check that may turn the
 * switch back off. Its three fields are set once and passed on to the tasks it creates.
 */
package app.settings;

import android.os.Handler;

import app.auth.SecureStore;
import app.camera.CallbackTask;
import app.camera.ObservableUtils;
import app.dispatch.TaskDispatcher;

import io.reactivex.Completable;

import ch.bps.access.menu.section.QuickAccessSettingFragment;
import ch.bps.common.BaseFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import scanner.FragmentHelper;

public class QuickAccessCallback implements BaseFragment.Listener {
   public final BottomSheetDialog bottomSheet;
   public final QuickAccessSettingFragment fragment;
   public final SecureStore state;

   public QuickAccessCallback(QuickAccessSettingFragment fragment, SecureStore state, BottomSheetDialog bottomSheet) {
      this.fragment = fragment;
      this.state = state;
      this.bottomSheet = bottomSheet;
   }

   @Override
   public void onMessage(String title) {
      FragmentHelper.setTitle(this, title);
   }

   @Override
   public void onMessageWithDetail(String value, String otp) {
      this.fragment.showProgressDialog();
      CompositeDisposable disposable = this.fragment.disposables;
      SecureStore state = this.state;
      // Type 0 makes OtpVerifyTask act through its apply method. observeOn moves the success and
      // error handling onto the main thread so they can update views.
      Completable pending = ObservableUtils.withDefaults(state.fetchInstance()).flatMapCompletable(new OtpVerifyTask(otp, 0)).observeOn(AndroidSchedulers.mainThread());
      SecureStore state2 = this.state;
      BottomSheetDialog sheet = this.bottomSheet;
      // Keeping the subscription in the fragment's CompositeDisposable lets it be disposed along
      // with the fragment's other subscriptions. CallbackTask handles completion and
      // TaskDispatcher handles errors.
      disposable.add(pending.subscribe(new CallbackTask(this, state2, value, sheet), new TaskDispatcher(this, this.state)));
   }

   @Override
   public void onDismiss() {
      Handler handler = new Handler();
      SecureStore state = this.state;
      // Waits 200 ms before checking the biometric state, using kind 0 of UncheckSwitchTask.
      handler.postDelayed(new UncheckSwitchTask(this, state, 0), 200l);
   }

   
}
