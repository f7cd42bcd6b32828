package ch.bps.access;

import android.content.Intent;
import android.os.Bundle;

import ui.ProgressDialogFragment;

import ch.bps.access.homepage.MainActivity;
import ch.bps.access.tos.TermsOfServiceActivity;
import ch.bps.access.welcome.WelcomeActivity;

import androidx.work.WorkManager;

import app.auth.SecureStore;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;

import screens.SplashCallback;

import io.reactivex.internal.observers.BiConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleDelayWithObservable;

import io.reactivex.internal.operators.single.SingleOnErrorReturn;

import handlers.ErrorHandlers;
import handlers.Functions;

import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Launch Screen, which is the first screen the user will see.
 */
public class SplashActivity extends AccessActivity {

    public static final int DEFAULT_FLAG = 0;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ProgressDialogFragment preferences;
    public androidx.work.WorkRequest workRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new ProgressDialogFragment();

        // run the splash callback after a delay of 3 seconds
        SingleCreate create = new SingleCreate<>(new SplashCallback(this, 1));
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Math.max clamps the delay so it is never negative; here it is 3 seconds.
        ObservableTimer timer = new ObservableTimer(Math.max(3L, 0L), unit, scheduler);
        SingleDelayWithObservable delayed = new SingleDelayWithObservable<>(create, timer);
        Single single = new SingleOnErrorReturn<>(delayed, Functions.INSTANCE, null);
        BiConsumerSingleObserver observer = new BiConsumerSingleObserver<>(ErrorHandlers.INSTANCE);
        single.subscribe(observer);
        // Kept so onDestroy can dispose it. Leaving before the 3 seconds are up then stops the
        // pending callback from running.
        disposables.add(observer);
    }

    @Override
    public void onDestroy() {
        // cancel concurrency tasks.
        super.onDestroy();
        // Disposing first stops a pending splash callback before any work is stopped.
        disposables.dispose();

        if (workRequest != null) {
            // The stop request is posted to the work manager's own executor, not run on the
            // calling thread.
            WorkManager workManager = WorkManager.getInstance(this);
            UUID id = workRequest.a;
            workManager.cancelWorkById(id);
        }
    }

    /**
     * Open the next screen when the delay time expires.
     * If the terms of service were not accepted yet, open the tos screen.
     * Otherwise open the welcome screen if there are no tokens, else the home screen.
     * Once the new screen was opened, finish this one.
     *
     * @param noTokens true if there are no tokens.
     */
    public final void openNextScreen(boolean noTokens) {

        Intent intent;
        // Presence of the "eula2" key alone decides whether the terms screen is shown, whatever
        // its value.
        if (!SecureStore.getInstance(this).store.store.contains("eula2")) {
            intent = new Intent(this, TermsOfServiceActivity.class);
            Bundle bundle = new Bundle();
            // The token state is passed on so the terms screen receives it as extra "noTokens".
            bundle.putBoolean("noTokens", noTokens);
            intent.putExtras(bundle);
        } else if (noTokens) {
            intent = new Intent(this, WelcomeActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        startActivity(intent);
        // Finishing keeps the splash screen out of the back stack.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any new intent delivered to this activity closes it.
        setIntent(intent);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // finish() does not return early, so the permission request below is still made.
        if (getIntent().getBooleanExtra("HasToFinish", false)) finish();
        requestPermission(new SplashCallback(this, 0));
    }
}
