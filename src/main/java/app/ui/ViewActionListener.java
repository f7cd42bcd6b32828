/*
 * Dispatches button clicks for several screens through one OnClickListener: each constructor
 * records the screen it was built for along with a type code, and onClick casts target back and
 * runs that screen's handler. Handlers range from plain navigation to reactive chains that do work
 * on the io scheduler and deliver results on the Android main thread. Those chains register their
 * subscription in the fragment's CompositeDisposable so it can be disposed with the fragment.
 * Validation failures are shown on the input fields, and exceptions thrown while building a chain
 * are caught per case and reported through a dialog, a log or a result screen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.Navigation;

import ch.bps.access.AccessActivity;
import ch.bps.access.CameraPermissionListener;
import ch.bps.access.PopSoEditText;
import ch.bps.access.PopSoEditTextCells;
import ch.bps.access.R;
import ch.bps.access.homepage.MainActivity;
import ch.bps.access.menu.SettingsEsitoBackAction;
import ch.bps.access.menu.section.ChangePinFragment;
import ch.bps.access.menu.section.ChangePinFragmentDirections;
import ch.bps.access.menu.section.DeleteTokenFragment;
import ch.bps.access.menu.section.SettingsEsitoFullScreenFragment;
import ch.bps.access.security.section.SetPinFragment;
import ch.bps.access.tos.section.TermsOfServiceFragment;
import ch.bps.access.welcome.WelcomeActivity;
import ch.bps.access.welcome.section.WelcomeFragment;
import ch.bps.norrebex.NorrebexManager;
import ch.bps.common.exceptions.PrintableException;

import com.karumi.dexter.Dexter;

import dialog.CustomAlertDialog;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import logging.ErrorLogger;

import ralrevan.OtpSubmitAction;
import ralrevan.OtpPlusMessageCallbacks;
import ralrevan.OtpPlusInputListener;

import app.camera.CallbackTask;
import app.camera.CallbackDispatcher;

import app.settings.ChangePinResultConsumer;
import app.settings.DeleteTokenCallback;

import pin.ErrorConsumer;
import pin.PinSetSuccessConsumer;
import pin.AuthStepProducer;

import app.dispatch.TaskDispatcher;

import app.dialogs.Holder;

import app.auth.SecureStore;
import app.auth.AuthManager;

public final class ViewActionListener
        implements View.OnClickListener {
    // Selects which of the click handlers below this listener runs
    public final int type;
    /**
     * Held as Object and cast in onClick; the cast matches only because each constructor pairs its
     * parameter type with a fixed type code, so type and target must always be set together.
     */
    public final Object target;

    public ViewActionListener(final ChangePinFragment target) {
        this.type = 2;
        this.target = target;
    }

    public ViewActionListener(final DeleteTokenFragment target) {
        this.type = 3;
        this.target = target;
    }

    public ViewActionListener(final SettingsEsitoFullScreenFragment target) {
        this.type = 4;
        this.target = target;
    }

    public ViewActionListener(final SetPinFragment target) {
        this.type = 5;
        this.target = target;
    }

    public ViewActionListener(final TermsOfServiceFragment target) {
        this.type = 6;
        this.target = target;
    }

    public ViewActionListener(final WelcomeFragment target) {
        this.type = 7;
        this.target = target;
    }

    public ViewActionListener(final AppActivatedFragment target) {
        this.type = 0;
        this.target = target;
    }

    public ViewActionListener(final OtpPlusInputListener target) {
        this.type = 1;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Type codes: 0 activated app, 1 OTP input, 2 change PIN, 3 delete token, 4 result screen,
        // 5 set PIN, 6 terms of service, 7 welcome; an unknown code falls into the welcome
        // handler.
        switch (this.type) {
            default:
            case 7: {
                final WelcomeFragment welcomeFragment = (WelcomeFragment)this.target;
                final int default_id = WelcomeFragment.DEFAULT_ID;
                final AccessActivity accessActivity = welcomeFragment.getAccessActivity();
                final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(view);
                // Asks for the camera permission through Dexter; the outcome goes to
                // CameraPermissionListener, which receives the activity and a dispatcher built
                // from the clicked view, and onSameThread keeps the listener callbacks on the
                // calling thread.
                Dexter.withContext(accessActivity).withPermission("android.permission.CAMERA").withListener(new CameraPermissionListener(accessActivity, callbackDispatcher)).onSameThread().check();
                return;
            }
            case 6: {
                final TermsOfServiceFragment termsOfServiceFragment = (TermsOfServiceFragment)this.target;
                final int default_id5 = TermsOfServiceFragment.DEFAULT_ID;
                // Records acceptance in the secure store under the key shown before leaving, so
                // the flag is written whichever screen comes next.
                SecureStore.getInstance(termsOfServiceFragment.h0()).store.putBoolean("eula2", true, true);
                Intent intent;
                // A first launch continues to WelcomeActivity, otherwise the user returns to
                // MainActivity; the intent is passed to r0 and the current activity is then
                // finished.
                if (termsOfServiceFragment.firstLaunch) {
                    intent = new Intent(termsOfServiceFragment.i(), WelcomeActivity.class);
                }
                else {
                    intent = new Intent(termsOfServiceFragment.i(), MainActivity.class);
                }
                termsOfServiceFragment.r0(intent);
                termsOfServiceFragment.finishActivity();
                return;
            }
            case 5: {
                final SetPinFragment setPinFragment = (SetPinFragment)this.target;
                final int default_id2 = SetPinFragment.DEFAULT_ID;
                Objects.requireNonNull(setPinFragment);
                try {
                    // The non-short-circuit | runs validatePin on both fields even when the first
                    // fails, so each field can show its own error; the block is entered only if
                    // both pass.
                    if (!(!setPinFragment.validatePin((PopSoEditText)setPinFragment.binding.confirmPinInput) | !setPinFragment.validatePin((PopSoEditText)setPinFragment.binding.pinInput))) {
                        final String string2 = ((PopSoEditText)setPinFragment.binding.confirmPinInput).getText();
                        Objects.requireNonNull(string2);
                        final String string3 = ((PopSoEditText)setPinFragment.binding.pinInput).getText();
                        Objects.requireNonNull(string3);
                        // Equal PINs proceed; any difference, such as 1234 against 1243, flags
                        // both fields with the same message.
                        if (!string2.equals(string3)) {
                            ((PopSoEditText)setPinFragment.binding.confirmPinInput).showErrorMessage(setPinFragment.D(R.string.ERRORE_CAMPI_PIN_DIVERSI));
                            ((PopSoEditText)setPinFragment.binding.pinInput).showErrorMessage(setPinFragment.D(R.string.ERRORE_CAMPI_PIN_DIVERSI));
                        }
                        else {
                            final AuthManager instance = AuthManager.getInstance(setPinFragment.m());
                            // The progress dialog is shown before the chain is built; the catch
                            // below hides it if building or subscribing throws synchronously.
                            setPinFragment.showProgressDialog();
                            final CompositeDisposable disposables = setPinFragment.disposables;
                            final String newPin = ((PopSoEditText)setPinFragment.binding.pinInput).getText();
                            setPinFragment.m();
                            // The new PIN is stored on the shared AuthManager before subscribing;
                            // the step producers and TaskDispatcher are given that same instance.
                            instance.pinCode = newPin;
                            // The step-1 producer runs on the io scheduler, its result is
                            // flat-mapped into the step-0 producer and then into TaskDispatcher on
                            // that background thread, and only the final result is switched to the
                            // main thread for the consumers.
                            final Single single = new SingleFlatMap<>(new SingleFlatMap<>(new SingleCreate<>(new AuthStepProducer(instance, 1)).subscribeOn(Schedulers.io()), new AuthStepProducer(instance, 0)), new TaskDispatcher(setPinFragment, instance)).observeOn(AndroidSchedulers.mainThread());
                            // Success goes to PinSetSuccessConsumer with the clicked view, failure
                            // to ErrorConsumer; adding the observer to disposables lets the
                            // fragment cancel the chain.
                            final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new PinSetSuccessConsumer(setPinFragment, view, 0), new ErrorConsumer(setPinFragment, 0));
                            single.subscribe(observer);
                            disposables.add(observer);
                        }
                    }
                }
                catch (Exception ex2) {
                    setPinFragment.hideProgressDialog();
                    CustomAlertDialog.showError(setPinFragment.m(), ex2, null);
                    ErrorLogger.log(ex2);
                }
                return;
            }
            case 4: {
                final SettingsEsitoFullScreenFragment settingsEsitoFullScreenFragment = (SettingsEsitoFullScreenFragment)this.target;
                final int default_state = SettingsEsitoFullScreenFragment.DEFAULT_STATE;
                // Closes the result screen by delegating to the activity's back handling.
                settingsEsitoFullScreenFragment.getAccessActivity().onBackPressed();
                return;
            }
            case 3: {
                final DeleteTokenFragment deleteTokenFragment = (DeleteTokenFragment)this.target;
                final int default_id3 = DeleteTokenFragment.DEFAULT_ID;
                final Context h0 = deleteTokenFragment.h0();
                // Only a confirmation dialog is shown here; deletion runs in DeleteTokenCallback
                // when the positive button is pressed, while the negative button has no listener
                // and the dialog is cancelable by back or an outside touch.
                final CustomAlertDialog customAlertDialog = new CustomAlertDialog(h0);
                customAlertDialog.title = deleteTokenFragment.D(R.string.ALERT_CONFERMA_ELIMINA_TOKEN);
                final String ok = deleteTokenFragment.D(R.string.PULSANTE_OK);
                final DeleteTokenCallback positiveListener = new DeleteTokenCallback(deleteTokenFragment, 0);
                customAlertDialog.positiveText = ok;
                customAlertDialog.positiveListener = positiveListener;
                customAlertDialog.negativeText = deleteTokenFragment.D(R.string.PULSANTE_ANNULLA);
                customAlertDialog.negativeListener = null;
                customAlertDialog.setCancelable(true);
                customAlertDialog.setCanceledOnTouchOutside(true);
                customAlertDialog.show();
                return;
            }
            case 2: {
                ChangePinFragment changePinFragment = (ChangePinFragment)this.target;
                int default_id4 = ChangePinFragment.DEFAULT_ID;
                Objects.requireNonNull(changePinFragment);
                try {
                    // All three texts are read up front; label's text (s2) is the one checked
                    // against input for equality and against detail for a match.
                    String s = ((PopSoEditText)changePinFragment.binding.input).getText();
                    String s2 = ((PopSoEditText)changePinFragment.binding.label).getText();
                    String s3 = ((PopSoEditText)changePinFragment.binding.detail).getText();
                    // As in the set-PIN case, | makes every validateCurrentPin call run so all
                    // three fields can show errors.
                    if (!(!changePinFragment.validateCurrentPin((PopSoEditText)changePinFragment.binding.input) | !changePinFragment.validateCurrentPin((PopSoEditText)changePinFragment.binding.label) | !changePinFragment.validateCurrentPin((PopSoEditText)changePinFragment.binding.detail))) {
                        String s5;
                        // Rejects a label value equal to input, e.g. input 12345 and label 12345,
                        // showing ERRORE_PIN_DEBOLE on label only.
                        if (!s2.isEmpty() && (s.equals(((PopSoEditText)changePinFragment.binding.label).getText()))) {
                            PopSoEditText popSoEditText = (PopSoEditText)changePinFragment.binding.label;
                            String s4 = changePinFragment.D(R.string.ERRORE_PIN_DEBOLE);
                            popSoEditText.showErrorMessage(s4);
                        }
                        else{
                            // With an empty detail this check is skipped; otherwise any difference
                            // from label marks both label and detail.
                            if (!s3.isEmpty() && !s2.equals(s3)) {
                                PopSoEditText popSoEditText2 = (PopSoEditText)changePinFragment.binding.label;
                                s5 = changePinFragment.D(R.string.ERRORE_CAMPI_PIN_DIVERSI);
                                popSoEditText2.showErrorMessage(s5);
                                ((PopSoEditText)changePinFragment.binding.detail).showErrorMessage(changePinFragment.D(R.string.ERRORE_CAMPI_PIN_DIVERSI));
                            }
                            else{
                                CompositeDisposable disposableContainer = changePinFragment.disposables;
                                SecureStore secureStore = SecureStore.getInstance(changePinFragment.m());
                                Context context = changePinFragment.m();
                                Objects.requireNonNull(secureStore);
                                // CallbackTask runs on the io scheduler with the store, label
                                // text, context and input text, and its emissions are observed on
                                // the main thread.
                                Observable observable = new ObservableCreate<>(new CallbackTask(secureStore, s2, context, s)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                                // Items go to ChangePinResultConsumer type 0 and errors to type 1;
                                // completion and subscription use RxJava's empty handlers, so
                                // nothing extra happens when the task completes.
                                LambdaObserver observer = new LambdaObserver<>(new ChangePinResultConsumer(changePinFragment, view, 0), new ChangePinResultConsumer(changePinFragment, view, 1), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                                observable.subscribe(observer);
                                disposableContainer.add(observer);
                            }
                        }
                    }

                } catch (Exception exception2) {
                    // A synchronous failure is logged and the user is sent to the full-screen
                    // result with the generic error texts and BACK_TO_SETTINGS as the back action.
                    Exception exception = exception2;
                    ErrorLogger.log(exception);
                    Navigation.findNavController(view).navigate(ChangePinFragmentDirections.actionToEsitoFullScreen(changePinFragment.D(R.string.IMPOSTAZIONI_CAMBIA_PIN), SettingsEsitoBackAction.BACK_TO_SETTINGS, changePinFragment.D(R.string.ERRORE_TITOLO), changePinFragment.D(R.string.ERRORE_GENERICO), null, false));
                }
                return;
            }
            case 1: {
                OtpPlusInputListener otpPlusInputListener = (OtpPlusInputListener)this.target;
                Objects.requireNonNull(otpPlusInputListener);
                try {
                    // Both cell fields are read from the OTP fragment's binding; requireNonNull
                    // sends a null text into the catch below.
                    String obj = ((PopSoEditTextCells) otpPlusInputListener.fragment.binding.benefControllo).getText();
                    Objects.requireNonNull(obj);
                    String obj2 = ((PopSoEditTextCells) otpPlusInputListener.fragment.binding.importoCifre).getText();
                    Objects.requireNonNull(obj2);
                    // Each code must be exactly five characters; for example, a four-character
                    // entry makes the click return silently, with no error shown.
                    if (TextUtils.isEmpty(obj) || (!TextUtils.isEmpty(obj) && obj.length() != 5)) {
                        return;
                    }
                    if (TextUtils.isEmpty(obj2) || obj2.length() != 5) {
                        return;
                    }
                    if (obj2.length() != 5) {
                        obj = otpPlusInputListener.fragment.D(R.string.ERRORE_CAMPO_PIN_CORRENTE_VUOTO);
                        throw new PrintableException(obj);
                    }

                    OtpPlusMessageCallbacks callbacks = new OtpPlusMessageCallbacks(otpPlusInputListener, view);
                    // setLocation is started on the io scheduler, and its completion is observed
                    // on the main thread below.
                    Completable completable = NorrebexManager.setLocation("paymentAuth").subscribeOn(Schedulers.io());

                    Objects.requireNonNull(completable);
                    // Completion and error are both handled by OtpSubmitAction, types 0 and 1,
                    // each given the two codes and the message callbacks; the returned disposable
                    // is kept in the fragment's container.
                    otpPlusInputListener.fragment.disposables.add(new CompletableObserveOn(completable, AndroidSchedulers.mainThread()).subscribe(new OtpSubmitAction(otpPlusInputListener, obj, obj2, callbacks, 0), new OtpSubmitAction(otpPlusInputListener, obj, obj2, callbacks, 1)));
                } catch (Exception exception) {
                    // Exceptions from reading the fields or building the chain are shown in an
                    // error dialog.
                    CustomAlertDialog.showError(otpPlusInputListener.fragment.m(), exception, null);
                }
                return;
            }
            case 0: {
                final AppActivatedFragment appActivatedFragment = (AppActivatedFragment)this.target;
                // Posting any value to messageEvents triggers the type-1 LiveDataObserver
                // registered in setupViews, which moves to MainActivity without reading the posted
                // content.
                appActivatedFragment.viewModel.messageEvents.setValue(new Holder<String>(""));
                return;
            }
        }
    }
}
