/*
 * Routes many unrelated callbacks through one class. Each typed constructor fixes a kind number
 * and stores a target and an argument. The interface method the caller invokes casts those two
 * fields back to the types that constructor took. apply, accept, onRetry, onChanged and run serve
 * several kinds and switch on kind, with the default branch taking the one remaining kind. The
 * other methods serve a single kind and ignore the field. An instance is only meant to be called
 * through the method that matches its kind; any other call fails at the casts.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.Config;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;

import androidx.work.WorkManager;

import dialog.CustomAlertDialog;

import ch.bps.access.AccessActivity;
import ch.bps.access.AuthFragment;
import ch.bps.access.MyApplication;
import ch.bps.access.homepage.model.HomePageItemEnum;
import ch.bps.access.homepage.section.HomePageFragment;
import ch.bps.access.menu.SettingsActivity;
import ch.bps.access.push.section.PushDetailFragment;
import ch.bps.access.security.section.SetPinFragment;
import ch.bps.access.util.InitializationWorker;
import ch.bps.norrebex.NorrebexManager;
import ch.bps.common.BaseFragment;
import ch.bps.networklayer.model.OperationDetail;
import ch.bps.networklayer.model.UtentiIstanze;
import ch.bps.networklayer.model.VerifyApplication;
import ch.bps.strongframework.strongauthentication.exceptions.SAErrorCode;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;

import app.auth.AuthManager;
import app.auth.SecurePrefs;
import app.auth.SecureStore;
import app.auth.StrongAuthClient;

import authdata.AuthResult;

import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import io.reactivex.Completable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.camera.ObservableUtils;

import androidx.camera.core.ImageProxy;
import camera.CameraLog;

import scanner.ScannerFragment;
import scanner.ScannerUtils;
import scanner.ScannerViewModel;

import app.prefs.LanguagePrefs;
import app.prefs.Result2;
import app.settings.QuickAccessCallback;
import app.settings.UncheckSwitchTask;

import barcode.ScannedCode;
import config.FeatureConfig;
import concurrent.ActivationSubscriber;
import concurrent.SurfaceCompleter;
import app.crypto.CryptoUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import ralrevan.HomePageCallbacks;
import ralrevan.HomePageMessageCallbacks;
import ralrevan.SessionCleanupCallbacks;
import items.SelectableItem;
import app.ixtavel.AuthResponse;
import logging.ErrorLogger;
import navigation.NavigationActivity;
import viewmodel.HomePageViewModel;
import pushdetail.PushDetailCallback;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.signing.AuthService;
import locale.LocaleUpdater;
import app.responses.Response2;
import tasks.SuccessListener;

/**
 * Shared callback implementation for several call sites; {@link #kind} selects
 * which one an instance serves.
 */
public final class TaskDispatcher implements Config.OptionMatcher,
        ImageAnalysis.Analyzer,
        CallbackToFutureAdapter.Resolver,
        CustomAlertDialog.RetryListener,
        Action,
        CustomAlertDialog.ConfirmListener,
        Observer,
        AccessActivity.PermissionGrantedCallback,
        Function,
        Consumer,
        SuccessListener,
        ObservableOnSubscribe,
        SingleOnSubscribe {

    /** Selects the call site this instance serves. */
    public final int kind;
    /**
     * The object the callback acts on. Its real type depends on kind, and each method casts it
     * without checking.
     */
    public final Object target;
    /**
     * An extra value captured at construction, for example the source Config for kind 0 or the
     * token prefix for kind 20. It is cast the same way as target.
     */
    public final Object argument;

    /**
     * Private, so a kind can only be set through the typed constructors below. This keeps each
     * kind paired with the types its method casts to.
     */
    private TaskDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 0, served by onOptionMatched when ConfigWrapper.Builder.fromConfig walks a config.
     */
    public TaskDispatcher(ConfigWrapper.Builder target, Config argument) {
        this(0, target, argument);
    }

    /**
     * Kind 1, served by analyze, which places itself in front of argument so each frame can be
     * cropped first.
     */
    public TaskDispatcher(ImageAnalysis target, ImageAnalysis.Analyzer argument) {
        this(1, target, argument);
    }

    /**
     * Kind 2, served by attachCompleter to hand this surface to the view's pending SurfaceRequest.
     */
    public TaskDispatcher(androidx.camera.view.e_2 target, Surface argument) {
        this(2, target, argument);
    }

    /**
     * Kind 3, served by onRetry: a retry requests the phone permission again with the same
     * callback.
     */
    public TaskDispatcher(AuthFragment.NavigationCallback target, AccessActivity.PermissionGrantedCallback argument) {
        this(3, target, argument);
    }

    /**
     * Kind 4, served by onRetry: a retry repeats the permission request with the same callback.
     */
    public TaskDispatcher(AccessActivity.ActivityListener target, AccessActivity.PermissionGrantedCallback argument) {
        this(4, target, argument);
    }

    public TaskDispatcher(HomePageViewModel target, Context argument) {
        this(5, target, argument);
    }

    /**
     * Kind 6: onConfirm (the reminder dialog's positive button).
     */
    public TaskDispatcher(HomePageFragment target, SecureStore argument) {
        this(6, target, argument);
    }

    /**
     * Kind 7, served by onChanged, which reads this deep-link Uri once the observed work reports
     * success.
     */
    public TaskDispatcher(HomePageFragment target, Uri argument) {
        this(7, target, argument);
    }

    /**
     * Kind 8, served by accept as an error handler. It creates a kind 9 dispatcher for the
     * dialog's retry button.
     */
    public TaskDispatcher(QuickAccessCallback target, SecureStore argument) {
        this(8, target, argument);
    }

    /**
     * Kind 9, served by onRetry, which inspects the error captured by kind 8.
     */
    public TaskDispatcher(QuickAccessCallback target, Throwable argument) {
        this(9, target, argument);
    }

    /**
     * Kind 10, served by onGranted, which enqueues work on this WorkManager.
     */
    public TaskDispatcher(PushDetailFragment target, WorkManager argument) {
        this(10, target, argument);
    }

    /**
     * Kind 11, served by apply; argument is the operation id to sign.
     */
    public TaskDispatcher(PushDetailFragment target, String argument) {
        this(11, target, argument);
    }

    /**
     * Kind 12, served by the default branch of accept to display this operation detail.
     */
    public TaskDispatcher(PushDetailFragment target, OperationDetail argument) {
        this(12, target, argument);
    }

    /**
     * Kind 13, served by apply to start activation with the manager's token.
     */
    public TaskDispatcher(SetPinFragment target, AuthManager argument) {
        this(13, target, argument);
    }

    /**
     * Kind 14, served by the default branch of apply with a VerifyApplication result.
     */
    public TaskDispatcher(InitializationWorker target, SecureStore argument) {
        this(14, target, argument);
    }

    /**
     * Kind 15, served by run to initialise NorrebexManager with this string.
     */
    public TaskDispatcher(Application target, String argument) {
        this(15, target, argument);
    }

    /**
     * Kind 16, served by the default branch of onChanged, which shows scan results under this root
     * view.
     */
    public TaskDispatcher(ScannerFragment target, View argument) {
        this(16, target, argument);
    }

    /**
     * Kind 17, served by onSuccess; this frame is closed once the barcode results have been
     * handled.
     */
    public TaskDispatcher(ScannerViewModel target, ImageProxy argument) {
        this(17, target, argument);
    }

    /**
     * Kind 18, served by the default branch of run, which stores a hash of this key.
     */
    public TaskDispatcher(Context target, String argument) {
        this(18, target, argument);
    }

    /**
     * Kind 19, served by the ObservableEmitter subscribe to decrypt this data.
     */
    public TaskDispatcher(StrongAuthClient target, String argument) {
        this(19, target, argument);
    }

    /**
     * Kind 20, served by the SingleEmitter subscribe; argument is a required token prefix, or
     * null.
     */
    public TaskDispatcher(SecureStore target, String argument) {
        this(20, target, argument);
    }

    /**
     * Kind 0: each camera2 capture-request option of the source config is copied into the
     * builder with its priority; matching goes on to the next option.
     */
    @Override
    public boolean onOptionMatched(Config.Option option) {
        ConfigWrapper.Builder builder = (ConfigWrapper.Builder) target;
        Config config = (Config) argument;
        builder.options.insertOption(option, config.e(option), config.a(option));
        return true;
    }

    @Override
    public Object apply(Object o) {
        // Only kinds 11, 13 and 14 reach here, and each returns a reactive source for the caller
        // to chain.
        switch (kind) {
            case 11: {
                PushDetailFragment fragment = (PushDetailFragment) target;
                String operationId = (String) argument;
                String s = (String) o;
                // The title is stored before the blank check, so it is set even when no signing
                // follows.
                fragment.viewModel.pinTitle = s;
                // A blank operation id yields an Observable of one empty string, so downstream
                // still gets one item without a signing call.
                return ScannerUtils.isNotBlank(operationId)
                        ? new StrongAuthClient(fragment.m()).signDataAsync(operationId).map(new PushDetailCallback(fragment, 13))
                        : Observable.just("");
            }
            case 13: {
                Fragment fragment = (SetPinFragment) target;
                AuthManager authManager = (AuthManager) argument;
                Context context = fragment.m();
                String token = authManager.token;
                // The token is read once here; the subscriber does not see a token changed later.
                ActivationSubscriber subscriber = new ActivationSubscriber(authManager, token, context);
                // SingleCreate runs the subscriber on each subscription, and subscribeOn moves
                // that work onto the io scheduler.
                return new SingleCreate<>(subscriber).subscribeOn(Schedulers.io());
            }
            default: {
                ListenableWorker worker = (InitializationWorker) target;
                SecureStore secureStore = (SecureStore) argument;
                VerifyApplication w_openActivityResult = (VerifyApplication) o;
                // An empty result skips every step below and completes at once.
                if (!w_openActivityResult.isEmpty) {
                    if (!TextUtils.isEmpty(w_openActivityResult.messaggioInformativo)) {
                        // The informational message is shown as a long Toast, and only when it is
                        // non-empty.
                        Toast.makeText(worker.a, w_openActivityResult.messaggioInformativo, Toast.LENGTH_LONG).show();
                    }
                    Long timestamp = w_openActivityResult.timestamp;
                    // Offset between the server clock and the device clock, in seconds
                    long istanzeTs = timestamp - System.currentTimeMillis() / 1000L;
                    SecurePrefs s = secureStore.store;
                    // Stored as a decimal string under "ts". For example, timestamp 5000 with
                    // device millis 4990000 (4990 s) stores "10".
                    s.putString("ts", Long.toString(istanzeTs), true);
                    // Replaces the app-wide feature list that accept kind 5 reads when it builds
                    // home page items.
                    MyApplication.getInstance().activeFeatures = w_openActivityResult.funzionalitaAttive;
                    List<UtentiIstanze> activeInstances = w_openActivityResult.utentiIstanzeAttive;
                    // Only the first active instance is used. A null or empty list completes
                    // without a fetch.
                    if (activeInstances != null && !activeInstances.isEmpty()) {
                        String instanceId = w_openActivityResult.utentiIstanzeAttive.get(0).idTokenIstanza;
                        boolean isValid = instanceId != null && !instanceId.isEmpty();
                        if (isValid) {
                            // The fetch is wrapped by ObservableUtils.withDefaults, and its result
                            // is then flat-mapped into the Completable from
                            // SessionCleanupCallbacks.
                            Single instanceSingle = ObservableUtils.withDefaults(secureStore.fetchInstance(instanceId));
                            SessionCleanupCallbacks cleanup = new SessionCleanupCallbacks(secureStore, 1);
                            return new SingleFlatMapCompletable<>(instanceSingle, cleanup);
                        }
                        // A first instance with a null or empty id completes without a fetch.
                        return Completable.complete();
                    }
                }
                return Completable.complete();
            }
        }
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws SAException {
        StrongAuthClient client = (StrongAuthClient) target;
        String data = (String) argument;
        ObservableEmitter emitter = observableEmitter;
        // On a disposed emitter nothing is read and nothing is emitted.
        if (!emitter.isDisposed()) {
            SecureStore secureStore = SecureStore.getInstance(client.context);
            // attempt counts -4071 results, and is also passed to readDeviceId on every pass that
            // has no stored fingerprint.
            int attempt = 0;
            String result;
            // Retries with a new fingerprint while decryption reports -4071, at most four times
            while (true) {
                try {
                    String fingerprint = secureStore.getInstanceFingerprint();
                    boolean stored;
                    // With a stored fingerprint, every retry reuses the same value. Without one, a
                    // candidate is read from the device id for the current attempt.
                    if (TextUtils.isEmpty(fingerprint)) {
                        Context context = client.context;
                        fingerprint = secureStore.store.readDeviceId(context, attempt);
                        stored = false;
                    } else {
                        stored = true;
                    }
                    Response2 keyResponse = AuthService.parseKey(data);
                    // Any nonzero parse code ends the loop at once with an SAException built from
                    // that response.
                    if (keyResponse.getCode() != 0) {
                        throw SAException.fromErrorCode(keyResponse);
                    }
                    AuthResponse key = (AuthResponse) keyResponse.data;
                    Response2 decryptResponse = AuthService.decryptData(secureStore.getSv(),
                            secureStore.getDv(), key, fingerprint);
                    int resultCode = decryptResponse.getCode();
                    if (resultCode != 0) {
                        if (resultCode != -4071) {
                            throw SAException.fromErrorCode(decryptResponse);
                        }
                        // Trace: failures at attempt 0, 1 and 2 raise it to 1, 2 and 3 and loop
                        // again. The fourth failure makes it 4 and throws, so decryption is tried
                        // four times in all.
                        if (++attempt >= 4) {
                            throw SAException.fromErrorCode(decryptResponse);
                        }
                        continue;
                    }
                    // A device-derived fingerprint is saved only after decryption succeeds, so a
                    // failed candidate is never kept.
                    if (!stored) {
                        secureStore.store.putString("instancefingerprint", fingerprint, true);
                    }
                    // The decrypted payload is hex text. Its bytes are decoded as UTF-8 to form
                    // the emitted string.
                    byte[] bytes = CryptoUtils.hexToBytes((String) decryptResponse.data);
                    result = new String(bytes, StandardCharsets.UTF_8);
                } catch (SAException e) {
                    throw e;
                } catch (Exception e) {
                    throw new SAException(SAErrorCode.GENERIC_ERRROR);
                }
                // Reached only on success; every failing path above either throws or continues.
                break;
            }
            // One value is emitted and then completion. A thrown SAException reaches subscribers
            // as onError through ObservableCreate instead.
            emitter.onNext(result);
            emitter.onComplete();
        }
    }

    @Override
    public void subscribe(SingleEmitter singleEmitter) throws SAException {
        SecureStore secureStore = (SecureStore) target;
        String tokenPrefix = (String) argument;
        // A missing token fails with TOKEN_NOT_FOUND before the prefix is checked.
        if (!secureStore.hasToken()) {
            throw new SAException(SAErrorCode.TOKEN_NOT_FOUND);
        }
        String token = secureStore.getToken();
        // A null prefix accepts any token. Prefix "AB" accepts "AB123" but rejects "XAB1".
        if (tokenPrefix != null && !token.startsWith(tokenPrefix)) {
            throw new SAException(SAErrorCode.NO_MATCH_TOKEN);
        }
        // Pairs the token with the user id and encrypted user id read from the secure store.
        AuthResult authResult = new AuthResult(secureStore.getToken(),
                secureStore.store.loadString("instanceuserId"),
                secureStore.store.loadString("instancecryptedUserId"));
        singleEmitter.onSuccess(authResult);
    }

    @Override
    public void onSuccess(Object o) {
        ScannerViewModel viewModel = (ScannerViewModel) target;
        ImageProxy image = (ImageProxy) argument;
        List list = (List) o;
        // Codes whose raw value is null are skipped. The loop breaks after the first readable
        // code, so at most one result is posted per frame.
        for (ScannedCode code : (List<ScannedCode>) list) {
            if (code.source.getRawValue() == null) {
                continue;
            }
            ImageAnalysis imageAnalysis = viewModel.imageAnalysis;
            // Detach the analyzer once a code has been read
            synchronized (imageAnalysis.m) {
                imageAnalysis.l.f(null, null);
                if (imageAnalysis.n != null) {
                    imageAnalysis.c = UseCase.State.INACTIVE;
                    imageAnalysis.i();
                }
                imageAnalysis.n = null;
            }
            MutableLiveData scanResult = viewModel.scanResult;
            String rawValue = code.source.getRawValue();
            // The raw value is wrapped in a Result2 and passed to scanResult.
            scanResult.i(new Result2<>(rawValue));
            break;
        }
        // The frame is closed whether or not a code was found, which lets CameraX deliver the next
        // one.
        image.close();
    }

    @Override
    public void accept(Object o) {
        // Kinds 5, 8 and 12 reach here.
        switch (kind) {
            case 5: {
                HomePageViewModel this_ = (HomePageViewModel) target;
                Context context = (Context) argument;
                ArrayList selectableItemList = new ArrayList<>();
                List<String> activeFeatures = MyApplication.getInstance().activeFeatures;
                SelectableItem item;
                // With the flag on and a non-empty list, only the features listed add items;
                // otherwise both OTP1 and OTP_PLUS are added. For example, ["OTPPlus"] gives one
                // OTP_PLUS item, while a null list gives both.
                if (FeatureConfig.isEnabled() && activeFeatures != null && !activeFeatures.isEmpty()) {
                    if (activeFeatures.contains("OTP")) {
                        selectableItemList.add(new SelectableItem(HomePageItemEnum.OTP1,
                                ScannerUtils.getStyledString(context, Integer.valueOf(ch.bps.access.R.string.PULSANTE_GENERA_OTP1)),
                                Integer.valueOf(ch.bps.access.R.string.otp_ico_text)));
                    }
                    if (activeFeatures.contains("OTPPlus")) {
                        item = new SelectableItem(HomePageItemEnum.OTP_PLUS,
                                ScannerUtils.getStyledString(context, ch.bps.access.R.string.PULSANTE_GENERA_OTP_PLUS),
                                ch.bps.access.R.string.payments_ico_text);
                        selectableItemList.add(item);
                    }
                } else {
                    selectableItemList.add(new SelectableItem(HomePageItemEnum.OTP1,
                            ScannerUtils.getStyledString(context, Integer.valueOf(ch.bps.access.R.string.PULSANTE_GENERA_OTP1)),
                            Integer.valueOf(ch.bps.access.R.string.otp_ico_text)));
                    item = new SelectableItem(HomePageItemEnum.OTP_PLUS,
                            ScannerUtils.getStyledString(context, ch.bps.access.R.string.PULSANTE_GENERA_OTP_PLUS),
                            ch.bps.access.R.string.payments_ico_text);
                    selectableItemList.add(item);
                }
                // Posted even when empty; for example, the flag on with features ["X"] posts an
                // empty list.
                this_.state.setValue(new Result2<>(selectableItemList));
                return;
            }
            case 8: {
                QuickAccessCallback this_ = (QuickAccessCallback) target;
                SecureStore secureStore = (SecureStore) argument;
                Throwable error = (Throwable) o;
                // new Handler() binds to the calling thread's looper, so the switch task runs
                // there after 200 ms.
                new Handler().postDelayed(new UncheckSwitchTask(this_, secureStore, 1), 200L);
                BaseFragment fragment = this_.fragment;
                fragment.hideProgressDialog();
                // The dialog gets a kind 9 dispatcher holding this error, so its retry button can
                // react to APP_LOCKED.
                CustomAlertDialog.showError(this_.fragment.m(), error, new TaskDispatcher(this_, error));
                return;
            }
            default: {
                PushDetailFragment fragment = (PushDetailFragment) target;
                OperationDetail operationDetail = (OperationDetail) argument;
                // Shows the detail captured at construction and ignores the value passed to
                // accept.
                fragment.showTransactionDetails(operationDetail);
                fragment.hideProgressDialog();
                return;
            }
        }
    }

    @Override
    public void onGranted() {
        PushDetailFragment fragment = (PushDetailFragment) target;
        WorkManager scheduler = (WorkManager) argument;
        WorkRequest request = (OneTimeWorkRequest) new OneTimeWorkRequest.Builder(InitializationWorker.class).build();
        // The observer is attached to the request id before enqueueing, so PushDetailCallback kind
        // 1 sees the state changes from the start.
        WorkManager.getInstance(fragment.m()).getWorkInfoByIdLiveData(request.a).observe(fragment, new PushDetailCallback(fragment, 1));
        // The stored WorkManager enqueues, while the one from the fragment context observes.
        scheduler.enqueue(request);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        androidx.camera.view.e_2 this_ = (androidx.camera.view.e_2) target;
        Surface surface = (Surface) argument;
        CameraLog.debug("TextureViewImpl", "Surface set on Preview.", null);
        SurfaceRequest surfaceRequest = this_.h;
        Executor mainThreadExecutor = LocaleUpdater.mainThreadExecutor();
        // The surface is offered on the main-thread executor, and the outcome goes to a
        // SurfaceCompleter built around this completer.
        surfaceRequest.provideSurface(surface, mainThreadExecutor, new SurfaceCompleter(completer));
        // The returned string only labels the future for debugging output.
        return "provideSurface[request=" + this_.h + " surface=" + surface + "]";
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        UseCase this_ = (ImageAnalysis) target;
        ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) argument;
        Rect rect = this_.i;
        // A null rect lets the frame reach the wrapped analyzer uncropped.
        if (rect != null) {
            imageProxy.setCropRect(rect);
        }
        analyzer.analyze(imageProxy);
    }

    @Override
    public void onConfirm() {
        AuthFragment this_ = (HomePageFragment) target;
        SecureStore secureStore = (SecureStore) argument;
        // Each confirm adds one to the reminder count before the settings screen opens.
        secureStore.incrementReminderCount();
        Activity activity = this_.getAccessActivity();
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    public void onRetry() {
        // Kinds 3, 4 and 9 reach here.
        switch (kind) {
            case 3: {
                AuthFragment.NavigationCallback listener = (AuthFragment.NavigationCallback) target;
                AccessActivity.PermissionGrantedCallback callback = (AccessActivity.PermissionGrantedCallback) argument;
                listener.outer.requestPhonePermission(callback);
                return;
            }
            case 4: {
                AccessActivity.ActivityListener listener = (AccessActivity.ActivityListener) target;
                AccessActivity.PermissionGrantedCallback callback = (AccessActivity.PermissionGrantedCallback) argument;
                listener.outer.requestPermission(callback);
                return;
            }
            default: {
                QuickAccessCallback this_ = (QuickAccessCallback) target;
                Throwable error = (Throwable) argument;
                // Only an APP_LOCKED SAException acts: it clears the store, shows the welcome
                // screen and finishes the activity. Any other error does nothing.
                if (error instanceof SAException
                        && ((SAException) error).getErrorCode() == SAErrorCode.APP_LOCKED) {
                    SecureStore.getInstance(this_.fragment.m())
                            .clear();
                    this_.fragment.getAccessActivity().goToWelcome();
                    this_.fragment.finishActivity();
                }
                return;
            }
        }
    }

    @Override
    public void onChanged(Object o) {
        // Kind 7 watches WorkInfo; the default kind 16 handles scanner Result2 values.
        switch (kind) {
            case 7: {
                HomePageFragment this_ = (HomePageFragment) target;
                Uri uri = (Uri) argument;
                WorkInfo lastProblem = (WorkInfo) o;
                // Ordinal 2 is SUCCEEDED, 3 is FAILED
                int ordinal = lastProblem.b.ordinal();
                // States other than these two leave the progress dialog showing and do nothing.
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        this_.hideProgressDialog();
                        String errorMessage = lastProblem.c.d("ErrorMessage");
                        // ErrorCode 205 shows the alert without a callback. Any other code,
                        // including the default 0 when the code is absent, attaches
                        // HomePageCallbacks kind 2.
                        if (lastProblem.c.c("ErrorCode", 0L) == 205L) {
                            CustomAlertDialog.showAlert(this_.m(), errorMessage, null);
                        } else {
                            CustomAlertDialog.showAlert(this_.m(), errorMessage, new HomePageCallbacks(this_, 2));
                        }
                    }
                } else {
                    this_.hideProgressDialog();
                    String serialNumber = uri.getQueryParameter("serialnumber");
                    // Nothing happens unless the URI has a serialnumber that validateToken
                    // accepts.
                    if (serialNumber != null && this_.validateToken(serialNumber)) {
                        if (uri.getHost() != null) {
                            // A null host leaves resumed unchanged. Otherwise resumed is true only
                            // for host "rojiffy", in any letter case.
                            this_.resumed = uri.getHost().equalsIgnoreCase("rojiffy");
                        }
                        if (this_.resumed) {
                            //scheme is 'scrignojiffy'
                            this_.deepLinkScheme = "scrignojiffy";
                        }
                        List<String> securitycodes = uri.getQueryParameters("parametroFirma");
                        String tokenCode = null;
                        String locationData;
                        // The first parametroFirma value becomes param1 and the second becomes
                        // param2. For example, values a and b give "a" and "b", and a single a
                        // gives "a" and null.
                        if (securitycodes != null && securitycodes.size() > 0) {
                            locationData = securitycodes.get(0);
                        } else {
                            locationData = null;
                        }
                        if (securitycodes != null && securitycodes.size() > 1) {
                            tokenCode = securitycodes.get(1);
                        }
                        String idTransaction = uri.getQueryParameter("idRichiestaAutenticazione");
                        // With a transaction id the flow moves to NavigationActivity and finishes
                        // this activity. Without one, the PIN is verified on this screen.
                        if (idTransaction != null) {
                            Activity activity = this_.getAccessActivity();
                            String deepLinkScheme = this_.deepLinkScheme;
                            Intent intent = new Intent(activity, NavigationActivity.class);
                            intent.putExtra("instanceId", serialNumber);
                            intent.putExtra("idTransazione", idTransaction);
                            intent.putExtra("hostApp", deepLinkScheme);
                            intent.putExtra("param1", locationData);
                            intent.putExtra("param2", tokenCode);
                            activity.startActivity(intent);
                            this_.getAccessActivity().finish();
                        } else {
                            this_.verifyPin(serialNumber, locationData, tokenCode, new HomePageMessageCallbacks(this_));
                        }
                    }
                }
                return;
            }
            default: {
                ScannerFragment this_ = (ScannerFragment) target;
                View root = (View) argument;
                Result2 associatedResult = (Result2) o;

                // The consumed flag means each Result2 is handled once, even when LiveData
                // redelivers the last value to a new observer.
                if (associatedResult.consumed) {
                    // Do nothing if result has already been used
                    return;
                } else {
                    associatedResult.consumed = true;
                }

                if (associatedResult.success) {
                    String value = (String) associatedResult.value;
                    Object[] args = new Object[0];
                    // The raw value is logged as the message itself, with an empty argument array.
                    ErrorLogger.tree.log(value, args);
                    this_.showResult((String) associatedResult.value, root);
                } else {
                    this_.showError(associatedResult.error);
                }
                return;
            }
        }
    }

    @Override
    public void run() {
        // Kind 15 and, by default, kind 18 reach here.
        switch (kind) {
            case 15:
                // Subscribes to start the initialisation; its outcome is not used here.
                NorrebexManager.initWithJson((Application) target, (String) argument).subscribe();
                return;
            default: {
                Context context = (Context) target;
                String key = (String) argument;
                // Called before LanguagePrefs.preferences is used below.
                LanguagePrefs.initPreferences(context);
                String hashedKey;
                try {
                    hashedKey = LanguagePrefs.sha1Hex(key);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    // If SHA-1 is unavailable, null is stored under "pushKey".
                    hashedKey = null;
                }
                // apply() queues the write asynchronously and does not report failure.
                LanguagePrefs.preferences.edit().putString("pushKey", hashedKey).apply();
                return;
            }
        }
    }
}
