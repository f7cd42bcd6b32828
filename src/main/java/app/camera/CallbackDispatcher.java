/*
 * Wraps one target object with a kind number fixed by the constructor, and each interface method
 * casts the target back to the type that kind implies before acting on it. Camera kinds (0 to 3
 * and 5) use attachCompleter to hand a future's completer to the target and return a label for
 * that future. Dialog kinds use onRetry and onConfirm to open permission settings, navigate,
 * finish an activity or turn on biometrics. The remaining methods each serve one kind: closing an
 * image on failure, running the start-up sequence into a Single, reporting a PIN setup error,
 * marking the preview as streaming, and navigating after camera permission is granted. The casts
 * assume the matching kind, so each instance must only be used through the interface its kind
 * belongs to.
 */
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.auth.AuthManager;
import app.auth.RootDetector;
import app.auth.SecurePrefs;
import app.auth.SecureStore;
import app.auth.TokenProvider;
import app.dialogs.InitializationResultHandler;
import app.dialogs.InitializationStep;
import app.dispatch.TaskDispatcher;
import app.prefs.LanguagePrefs;
import app.settings.ListBaseFragment;

import ch.bps.access.R;
import ch.bps.access.CameraPermissionListener;
import ch.bps.access.AuthFragment.PinSetupCallback;
import ch.bps.access.AuthFragment.NavigationCallback;
import ch.bps.access.activated.ActivatedActivity;
import ch.bps.access.AccessActivity;
import ch.bps.access.AccessActivity.ActivityListener;
import ch.bps.access.homepage.section.GeneratedOtpFragment;
import ch.bps.access.homepage.section.GeneratedOtpFragment.NavigationListener;
import ch.bps.access.security.section.QuickAccessFragment;
import ch.bps.access.util.FirebaseEventLogger;
import ch.bps.access.util.InitializationWorker;
import ch.bps.access.welcome.section.WelcomeFragment;
import ch.bps.networklayer.model.UtentiIstanze;

import com.google.common.util.concurrent.ListenableFuture;

import com.karumi.dexter.PermissionToken;

import dialog.CustomAlertDialog.ConfirmListener;
import dialog.CustomAlertDialog.RetryListener;

import errors.EmptyConfiguration;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.mixed.CompletableAndThenObservable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.Objects;

import menulist.Adapter;

/**
 * Implements a callback mechanism across various components.
 * <p>
 * This class routes calls to specific handling logic based on its assigned task type.
 * </p>
 */
public final class CallbackDispatcher implements CallbackToFutureAdapter.Resolver, n.a_2, RetryListener, Consumer, ConfirmListener, SingleOnSubscribe, AccessActivity.PermissionGrantedCallback, f6.d_2, Adapter.ClickListener {
    /**
     * Selects the behaviour and is set only by the constructor, for example 12 for a
     * GeneratedOtpFragment; attachCompleter and onRetry branch on it.
     */
    public final int kind;
    /**
     * Object the callback acts on; every method casts it without a type check, so its runtime type
     * must agree with kind.
     */
    public final Object target;

    /**
     * Each constructor pairs its parameter type with a distinct kind number, and that number is
     * what the multi-kind methods below switch on.
     */
    public CallbackDispatcher(final GeneratedOtpFragment target) {
        this.kind = 12;
        this.target = target;
    }

    public CallbackDispatcher(final NavigationCallback target) {
        this.kind = 6;
        this.target = target;
    }

    /**
     * Failure callback for kind 18: closes the wrapped ImageProxy so its image is released even
     * though processing failed.
     */
    @Override
    public void h(final Exception ex) {
        ((ImageProxy) target).close();
    }

    public CallbackDispatcher(final InitializationWorker target) {
        this.kind = 16;
        this.target = target;
    }

    /**
     * Kind 16: runs the app start-up sequence and reports the outcome through emitter, which only
     * the two InitializationResultHandler objects at the end receive.
     */
    @Override
    public void subscribe(final SingleEmitter emitter) {
        final InitializationWorker target = (InitializationWorker) this.target;
        final SecureStore instance = SecureStore.getInstance(target.context);
        LanguagePrefs.initPreferences(target.context);
        // A missing stored version is read as an empty string, so a first launch is treated like a
        // version change.
        String string = LanguagePrefs.preferences.getString("versionNumber", null);
        if (string == null) {
            string = "";
        }
        // If the stored version differs from "1.0.5", it is overwritten and b becomes true; on the
        // next launch equals is true, so the reset below runs once per version change.
        final boolean equals = string.equals("1.0.5");
        boolean b = false;
        if (equals) {
            b = false;
        }
        else {
            LanguagePrefs.preferences.edit().putString("versionNumber", "1.0.5").apply();
            b = true;
        }
        if (b) {
            final SecurePrefs store = SecureStore.getInstance(target.context).store;
            Objects.requireNonNull(store);
            // Resets the fingerprint reminder counter to "0" after a version change.
            store.putString("showedFingerprintReminder", Integer.toString(0), true);
        }
        // The rooted result is both logged as an analytics event here and passed to both result
        // handlers.
        final boolean deviceRooted = RootDetector.isDeviceRooted(target.context);
        if (deviceRooted) {
            FirebaseEventLogger.logEvent(target.context, FirebaseEventLogger.Type.ROOT_DETECTION, null);
        }
        // The same UtentiIstanze object is given to both InitializationStep instances, modes 0 and
        // 1.
        final UtentiIstanze utentiIstanze = new UtentiIstanze();
        final CompositeDisposable disposables = target.disposables;
        // The stored instance is fetched with the default transformer, passed through step 0 by
        // flatMap, and on error replaced by what EmptyConfiguration supplies.
        final Single instanceSingle = ObservableUtils.withDefaults(SecureStore.getInstance(target.context).fetchInstance());
        final InitializationStep zipSource = new InitializationStep(target, utentiIstanze, 0);
        final SingleFlatMap flatMap = new SingleFlatMap<>(instanceSingle, zipSource);
        final SingleResumeNext resumeNext = new SingleResumeNext<>(flatMap, new EmptyConfiguration());
        final TaskDispatcher taskDispatcher = new TaskDispatcher(target, instance);
        // TaskDispatcher turns the result into a Completable; after it completes, the token
        // observable runs and each token goes through step 1.
        final SingleFlatMapCompletable completable = new SingleFlatMapCompletable<>(resumeNext, taskDispatcher);
        final Observable tokens = TokenProvider.createTokenObservable(target.context);
        final Completable chain = new CompletableAndThenObservable<>(completable, tokens).flatMapCompletable(new InitializationStep(target, utentiIstanze, 1));
        final Scheduler scheduler = AndroidSchedulers.mainThread();
        // Subscribed on the trampoline scheduler with results observed on the main thread; the
        // disposable joins the worker's CompositeDisposable, so disposing that cancels the chain.
        // subscribe takes the completion handler first and the error handler second; the two
        // constructors differ only in argument order.
        disposables.add(new CompletableObserveOn(chain, scheduler).subscribeOn(Schedulers.trampoline()).subscribe(new InitializationResultHandler(target, instance, deviceRooted, emitter), new InitializationResultHandler(target, deviceRooted, instance, emitter)));
    }

    public CallbackDispatcher(final PinSetupCallback target) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * Kind 17: after camera permission is granted, finds the navigation controller from the
     * wrapped view and opens the first scanner screen.
     */
    @Override
    public void onGranted() {
        final View target = (View) this.target;
        final int defaultState = WelcomeFragment.DEFAULT_STATE;
        androidx.navigation.Navigation.findNavController(target).d(R.id.firstScannerFragment, null);
    }

    public CallbackDispatcher(final androidx.camera.camera2.internal.f_2 target) {
        this.kind = 0;
        this.target = target;
    }

    /**
     * Kind 17 is not used here; kind 7 is: error consumer that passes the throwable to a
     * PinSetupErrorTask on the UI thread.
     */
    @Override
    public void accept(final Object o) {
        final PinSetupCallback target = (PinSetupCallback) this.target;
        final Throwable t = (Throwable) o;
        // When outer.i() returns null the error is dropped and nothing is shown.
        if (target.outer.i() != null) {
            target.outer.i().runOnUiThread(new PinSetupErrorTask(target, t));
        }
    }

    public CallbackDispatcher(final View target) {
        this.kind = 17;
        this.target = target;
    }

    public CallbackDispatcher(final QuickAccessFragment target) {
        this.kind = 15;
        this.target = target;
    }

    public CallbackDispatcher(final DeferrableSurface target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Called by CallbackToFutureAdapter with the completer of the future being built; each kind
     * stores it where its target can later complete it and returns a string that describes the
     * future.
     */
    @Override
    public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                final androidx.camera.camera2.internal.f_2 session = (androidx.camera.camera2.internal.f_2) target;
                session.r = completer;
                return "StartStreamingFuture[session=" + session + "]";
            }
            case 1: {
                final x.k_2 repository = (x.k_2) target;
                // The completer is stored while holding the target's lock on field a, so other
                // code synchronizing on that lock sees it set.
                synchronized (repository.a) {
                    repository.e = completer;
                    return "CameraRepository-deinit";
                }
            }
            case 2: {
                final DeferrableSurface deferrableSurface = (DeferrableSurface) target;
                synchronized (deferrableSurface.a) {
                    deferrableSurface.d = completer;
                }
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
            }
            case 3: {
                final ListenableFuture future = (ListenableFuture) target;
                // Kind 3 ties the completer to the wrapped future, and the label marks it as not
                // propagating cancellation.
                a0.f_2.f(false, future, a0.f_2.a, completer, v5.r_2.k());
                return "nonCancellationPropagating[" + future + "]";
            }
            // Kind 5 and any kind not listed store the completer through set on the target's field
            // k.
            default:
                ((androidx.camera.view.e_2) target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    public CallbackDispatcher(final androidx.camera.view.a_2 target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Also reached through onConfirm. Kinds 6, 9 and 10 open permission settings with their
     * application context, 11 finishes the activity, 12 and 13 call h with the home page on the
     * controller found from the binding root, 8 continues the pending permission request, and all
     * other kinds take the default path.
     */
    @Override
    public void onRetry() {
        switch (this.kind) {
            case 6: {
                final NavigationCallback target = (NavigationCallback) this.target;
                d.PermissionSettings.open(target.outer.A0().getApplicationContext());
                break;
            }
            case 9: {
                final CameraPermissionListener activityCallback = (CameraPermissionListener) this.target;
                d.PermissionSettings.open(activityCallback.activity.getApplicationContext());
                break;
            }
            case 10: {
                final ActivityListener target2 = (ActivityListener) this.target;
                d.PermissionSettings.open(target2.outer.getApplicationContext());
                break;
            }
            case 11: {
                ((AccessActivity) this.target).finish();
                break;
            }
            case 12: {
                final GeneratedOtpFragment target3 = (GeneratedOtpFragment) this.target;
                androidx.navigation.Navigation.findNavController(target3.binding.getRoot()).h(R.id.homePageFragment, false);
                break;
            }
            case 13: {
                final NavigationListener target4 = (NavigationListener) this.target;
                androidx.navigation.Navigation.findNavController(target4.outer.binding.getRoot()).h(R.id.homePageFragment, false);
                break;
            }
            // Default path, used by kind 15: enables biometrics in AuthManager and SecureStore,
            // logs the start event, opens ActivatedActivity and finishes the current activity.
            default: {
                final QuickAccessFragment target5 = (QuickAccessFragment) this.target;
                final int defaultState = QuickAccessFragment.DEFAULT_STATE;
                final AuthManager instance = AuthManager.getInstance(target5.m());
                instance.enabled = true;
                SecureStore.getInstance(target5.m()).setBiometric(true);
                FirebaseEventLogger.logEvent(target5.h0(), FirebaseEventLogger.Type.BIOMETRY_START, null);
                final Activity a = target5.A0();
                a.startActivity(new Intent(a, ActivatedActivity.class));
                target5.A0().finish();
                break;
            }
            // Placed after default but still matched directly for kind 8; the default block ends
            // with break, so it never falls into this case.
            case 8:
                ((PermissionToken) this.target).continuePermissionRequest();
        }
    }

    /**
     * The positive button of a confirmation does what closing an alert does for the same kind.
     */
    @Override
    public void onConfirm() {
        onRetry();
    }

    public CallbackDispatcher(final androidx.camera.view.e_2 target) {
        this.kind = 5;
        this.target = target;
    }

    public CallbackDispatcher(final x.k_2 target) {
        this.kind = 1;
        this.target = target;
    }

    public CallbackDispatcher(final ActivityListener target) {
        this.kind = 10;
        this.target = target;
    }

    public CallbackDispatcher(final NavigationListener target) {
        this.kind = 13;
        this.target = target;
    }

    public CallbackDispatcher(final ListenableFuture target) {
        this.kind = 3;
        this.target = target;
    }

    public CallbackDispatcher(final PermissionToken target) {
        this.kind = 8;
        this.target = target;
    }

    public CallbackDispatcher(final AccessActivity target) {
        this.kind = 11;
        this.target = target;
    }

    public CallbackDispatcher(final CameraPermissionListener target) {
        this.kind = 9;
        this.target = target;
    }

    public CallbackDispatcher(final ListBaseFragment target) {
        this.kind = 14;
        this.target = target;
    }

    public CallbackDispatcher(final ImageProxy target) {
        this.kind = 18;
        this.target = target;
    }

    /**
     * Kind 4: ignores the incoming value, tells the observer the preview is STREAMING and returns
     * null.
     */
    @Override
    public Object a(final Object o) {
        final androidx.camera.view.a_2 streamStateObserver = (androidx.camera.view.a_2) this.target;
        streamStateObserver.a(PreviewView.StreamState.STREAMING);
        return null;
    }
}
