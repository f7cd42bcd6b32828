/*
 * Holds a kind plus a target and up to three arguments, and each interface method casts them back
 * according to kind. attachCompleter opens a camera capture session (kind 0) or schedules image
 * analysis on an executor (kind 1). accept shows an authentication error on the UI thread (kind 2)
 * or logs an event and forwards a result string to a listener (kind 3). run finishes turning on
 * biometric quick access (kind 4). subscribe emits a generated OTP (kind 5) or verifies and saves
 * a PIN (kind 6), and any throwable it raises is rethrown unchanged.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.auth.AuthResult;
import app.auth.ChallengeSigner;
import app.auth.PinVerifier;
import app.auth.SecureStore;
import app.settings.QuickAccessCallback;
import ch.bps.access.AuthFragment;
import ch.bps.access.menu.section.QuickAccessSettingFragment;
import ch.bps.access.util.FirebaseEventLogger;
import ch.bps.common.BaseFragment;
import ch.bps.strongframework.strongauthentication.exceptions.SAErrorCode;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import scanner.ScannerUtils;
import screens.ErrorHandlerRunnable;

/**
 * Wraps callback tasks across authentication, event logging, and UI orchestration components.
 * <p>
 * This class unifies several similar lambda and runnable classes by delegating execution based on task type.
 */
public final class CallbackTask implements CallbackToFutureAdapter.Resolver, Consumer, Action, ObservableOnSubscribe {
    /**
     * Meaning of target and the three arguments depends on kind; the constructor for each kind
     * shows which types they hold.
     */
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Kind 6: firstArg is the PIN, secondArg the context and thirdArg the challenge used by
     * subscribe.
     */
    public CallbackTask(final SecureStore target, final String firstArg, final Context secondArg, final String thirdArg) {
        this.kind = 6;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    public CallbackTask(final AuthFragment.PinSetupCallback target, final BaseFragment.Listener firstArg, final String secondArg, final String thirdArg) {
        this.kind = 3;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Kind 2 treats value as a Throwable; every other kind treats it as a result string.
     */
    @Override
    public void accept(final Object value) {
        switch (kind) {
            case 2: {
                final AuthFragment fragment = (AuthFragment) this.target;
                final AppCompatEditText editText = (AppCompatEditText) firstArg;
                final View view = (View) secondArg;
                final AppCompatTextView textView = (AppCompatTextView) thirdArg;
                final Throwable error = (Throwable) value;
                final int zero = AuthFragment.DEFAULT_FLAG;
                // Nothing is shown when fragment.i() returns null.
                if (fragment.i() != null) {
                    fragment.i().runOnUiThread(new ErrorHandlerRunnable(fragment, error, editText, view, textView));
                }
                break;
            }
            default:
                final AuthFragment.PinSetupCallback target = (AuthFragment.PinSetupCallback) this.target;
                final BaseFragment.Listener listener = (BaseFragment.Listener) firstArg;
                final String firstValue = (String) secondArg;
                final String secondValue = (String) thirdArg;
                final String result = (String) value;
                Objects.requireNonNull(target);
                // With a null listener the result is discarded and no event is logged.
                if (listener != null) {
                    final AuthFragment fragment = target.outer;
                    final int zero = AuthFragment.DEFAULT_FLAG;
                    // The event is logged with the two stored strings and flag true before the
                    // result reaches the listener.
                    fragment.logOtpEvent(firstValue, secondValue, true);
                    listener.onMessage(result);
                    break;
                }
                break;
        }
    }

    /**
     * Returns a label describing the future; kind 0 stores the completer on the session, and other
     * kinds pass it to the analysis task.
     */
    @Override
    public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) throws CameraAccessException, DeferrableSurface.SurfaceClosedException {
        switch (kind) {
            case 0:
                final androidx.camera.camera2.internal.d_2 session = (androidx.camera.camera2.internal.d_2) target;
                final List list = (List) firstArg;
                final r.e_2 sessionConfig = (r.e_2) secondArg;
                final s.g_2 outputConfig = (s.g_2) thirdArg;
                // Holding session.a makes t(list), storing the completer and adding the output
                // configuration one step for other users of that lock.
                synchronized (session.a) {
                    session.t(list);
                    // session.i must still be null here, as the message given with the null test
                    // states.
                    d.d_2.l(session.i == null, "The openCaptureSessionCompleter can only set once!");
                    session.i = completer;
                    sessionConfig.a.a(outputConfig);
                    return "openCaptureSession[session=" + session + "]";
                }
            default:
                final androidx.camera.core.e_2 analyzer = (androidx.camera.core.e_2) target;
                final Executor executor = (Executor) firstArg;
                final ImageProxy image = (ImageProxy) secondArg;
                final ImageAnalysis.Analyzer analyzerCallback = (ImageAnalysis.Analyzer) thirdArg;
                Objects.requireNonNull(analyzer);
                // Analysis runs on the supplied executor, and the completer travels with the task
                // so the future can be finished from there.
                executor.execute(new AnalyzeImageTask(analyzer, image, analyzerCallback, completer));
                return "analyzeImage";
        }
    }

    /**
     * Kind 4: hides the progress dialog, turns on biometrics, logs the settings event, stores the
     * PIN string and dismisses the bottom sheet.
     */
    @Override
    public void run() {
        final QuickAccessCallback target = (QuickAccessCallback) this.target;
        final SecureStore secureStore = (SecureStore) firstArg;
        final String s = (String) secondArg;
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) thirdArg;
        final BaseFragment fragment = target.fragment;
        final int defaultState = QuickAccessSettingFragment.DEFAULT_STATE;
        fragment.hideProgressDialog();
        secureStore.setBiometric(true);
        FirebaseEventLogger.logEvent(target.fragment.h0(), FirebaseEventLogger.Type.BIOMETRY_SETTINGS, null);
        secureStore.store.putString("pin", s, true);
        dialog.dismiss();
    }

    @Override
    public void subscribe(final ObservableEmitter emitter) {
        try {
            final int kind = this.kind;
            switch (kind) {
                case 5: {
                    final ChallengeSigner challengeSigner = (ChallengeSigner) target;
                    final String firstValue = (String) firstArg;
                    final String secondValue = (String) secondArg;
                    final String thirdValue = (String) thirdArg;
                    Objects.requireNonNull(challengeSigner);
                    final ObservableEmitter createEmitter = emitter;
                    // Emits exactly one value followed by completion, and only while the
                    // subscriber has not disposed.
                    if (!createEmitter.isDisposed()) {
                        final ObservableEmitter createEmitter2 = createEmitter;
                        final ChallengeSigner challengeSigner2 = challengeSigner;
                        // The three strings are passed to generateOtp in the order they were given
                        // to the constructor.
                        createEmitter2.onNext(challengeSigner2.generateOtp(firstValue, secondValue, thirdValue));
                        createEmitter.onComplete();
                    }
                    break;
                }
                default:
                    final SecureStore secureStore = (SecureStore) target;
                    final String pin = (String) firstArg;
                    final Context context = (Context) secondArg;
                    final String challenge = (String) thirdArg;
                    Objects.requireNonNull(secureStore);
                    // Any failure that is not an SAException is reported with this generic code.
                    final SAErrorCode genericErrrror = SAErrorCode.GENERIC_ERRROR;
                    try {
                        // A PIN that is not all digits is rejected before any stored data is read.
                        if (!ScannerUtils.isDigitsOnly(pin)) {
                            throw new SAException(SAErrorCode.PIN_INVALID);
                        }
                        final SecureStore instance = SecureStore.getInstance(context);
                        final String instanceFingerprint = instance.getInstanceFingerprint();
                        // A missing or empty instance fingerprint fails with the generic code
                        // instead of attempting verification.
                        if (TextUtils.isEmpty(instanceFingerprint)) {
                            throw new SAException(genericErrrror);
                        }
                        final AuthResult a = PinVerifier.verify(instance.getSv(), instance.getDv(), challenge, pin, instanceFingerprint);
                        // The value returned with the result is saved before the code is checked,
                        // so it is kept even when verification fails.
                        instance.setDv(a.getData(), true);
                        // Any code other than 0 is a failure, and the exception is built from the
                        // result itself.
                        if (a.getCode() != 0) {
                            throw SAException.fromErrorCode(a);
                        }
                        // The PIN is stored only after verification succeeds.
                        secureStore.store.putString("pin", pin, true);
                        final ObservableEmitter createEmitter3 = emitter;
                        if (!createEmitter3.isDisposed()) {
                            createEmitter3.onNext(Boolean.TRUE);
                            createEmitter3.onComplete();
                        }
                    }
                    catch (SAException ex) {
                        // Rethrown as is so its error code survives; the next catch would
                        // otherwise turn it into a generic error.
                        throw ex;
                    }
                    catch (Exception ex2) {
                        throw new SAException(genericErrrror);
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, whether it is checked or not.
            throw sneakyThrow(thrown);
        }
    }

    public CallbackTask(final QuickAccessCallback target, final SecureStore firstArg, final String secondArg, final com.google.android.material.bottomsheet.BottomSheetDialog thirdArg) {
        this.kind = 4;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    public CallbackTask(final AuthFragment target, final AppCompatEditText firstArg, final View secondArg, final AppCompatTextView thirdArg) {
        this.kind = 2;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    public CallbackTask(final androidx.camera.camera2.internal.d_2 session, final List list, final r.e_2 sessionConfig, final s.g_2 outputConfig) {
        this.kind = 0;
        this.target = session;
        this.firstArg = list;
        this.secondArg = sessionConfig;
        this.thirdArg = outputConfig;
    }

    public CallbackTask(final androidx.camera.core.e_2 analyzer, final Executor executor, final ImageProxy image, final ImageAnalysis.Analyzer analyzerCallback) {
        this.kind = 1;
        this.target = analyzer;
        this.firstArg = executor;
        this.secondArg = image;
        this.thirdArg = analyzerCallback;
    }

    /**
     * Kind 5: the three strings are later passed in this order to generateOtp.
     */
    public CallbackTask(final ChallengeSigner challengeSigner, final String s, final String s2, final String s3) {
        this.kind = 5;
        this.target = challengeSigner;
        this.firstArg = s;
        this.secondArg = s2;
        this.thirdArg = s3;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
