/*
 * Base for screens that produce an OTP after the user proves identity. The proof is either a
 * strong-biometric prompt or a PIN bottom sheet. authenticate chooses between the two and
 * PinSetupCallback links the prompt back to the sheet. verifyPin and subscribeConfig run store
 * work off the main thread and deliver results on it, and every subscription goes into the shared
 * disposables. The dialog field holds the last PIN sheet so U can close it. a0 sets up the
 * toolbar, which the toolbar helpers then change.
 */
package ch.bps.access;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import app.auth.ChallengeSigner;
import app.auth.SecureStore;
import app.camera.CallbackDispatcher;
import app.camera.CallbackTask;
import app.camera.ObservableUtils;
import app.dispatch.TaskDispatcher;

import biometry.BiometricPromptHost;
import biometry.BiometryUtils;

import ch.bps.access.util.FirebaseEventLogger;
import ch.bps.common.BaseFragment;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import dialog.CustomAlertDialog;

import io.reactivex.Single;

import locale.LocaleUpdater;

import logging.ErrorLogger;

import scanner.ScannerUtils;

import screens.ActionRunner;
import screens.ClickDispatcher;
import screens.DismissListener;
import screens.PinConfirmClickListener;
import screens.ResultConsumer;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;

import app.settings.ResultMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

/**
 * Classe di supporto per l'autenticazione facilitata
 */
public abstract class AuthFragment extends BaseFragment {

	public static final int DEFAULT_FLAG = 0;
	/**
	 * Set again by every showPinDialog call, so it only ever refers to the most recent sheet.
	 */
	public AlertDialog dialog;

	/**
	 * Picks the event from which of the two values are present: both null logs GENERATE_OTP, both
	 * set logs GENERATE_OTP_PLUS, and a mix such as otp set with qr null logs nothing.
	 */
	public final void logOtpEvent(String otp, String qr, boolean fake) {
		if (otp == null && qr == null) {
			FirebaseEventLogger.logEvent(h0(), FirebaseEventLogger.Type.GENERATE_OTP, fake);
		} else if (otp != null && qr != null) {
			FirebaseEventLogger.logEvent(h0(), FirebaseEventLogger.Type.GENERATE_OTP_PLUS, fake);
		}
	}

	/**
	 * A null button is ignored. NONE uses INVISIBLE rather than GONE, so the button keeps its
	 * place in the layout, and it drops the old listener. Any other action gets its icon text and
	 * an accessibility description before the ClickDispatcher is attached.
	 */
	public final void setupToolbarButton(AppCompatTextView button, ACTION action, View.OnClickListener action_listener) {
		if (button == null) return;
		if (action == ACTION.NONE) {
			button.setVisibility(View.INVISIBLE);
			button.setOnClickListener(null);
			return;
		}
		button.setVisibility(View.VISIBLE);
		switch (action) {
			case CLOSE:
				button.setText(R.string.close_ico_text);
				button.setContentDescription(D(R.string.CHIUDI));
				break;

			case BACK:
				button.setText(R.string.back_ico_text);
				// Only BACK resets the rotation; the other actions keep whatever rotation the view
				// already has.
				button.setRotation(0);
				button.setContentDescription(D(R.string.INDIETRO));
				break;

			case SETTINGS:
				button.setText(R.string.settings_ico_text);
				button.setContentDescription(D(R.string.IMPOSTAZIONI_TITOLO));
				break;

			case HELP:
				button.setText(R.string.help_ico_text);
				button.setContentDescription(D(R.string.HELP_TITOLO));
				break;
		}
		button.setOnClickListener(new ClickDispatcher(this, action, action_listener));
	}

	/*
	 * Toolbar del fragment (superiore)
	 */
	// Setup bottone settings
	public void setupSettingsButton(ACTION action) {
		AppCompatTextView button = i0().findViewById(R.id.toolbar_settings);
		// No extra listener is given, so the ClickDispatcher receives only the action.
		setupToolbarButton(button, action, null);
	}
	// Setup bottone action
	public void setupActionButton(ACTION action) {
		AppCompatTextView button = i0().findViewById(R.id.toolbar_action);
		setupToolbarButton(button, action, null);
	}

	/**
	 * Inflates a fresh sheet on each call and replaces the dialog field. The window attributes are
	 * changed in place before show, anchoring the sheet at the bottom with a sliding animation.
	 */
	public void showPinDialog(String challenge, final String qr, final Listener listener) {
		View sheetView = LayoutInflater.from(m()).inflate(R.layout.bottom_sheet_layout, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(h0(), R.style.MyDialogTheme);
		builder.setView(sheetView);
		dialog = builder.create();
		final WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.gravity = Gravity.BOTTOM;
		layoutParams.windowAnimations = R.style.SlidingDialogAnimation;
		final AppCompatTextView descrizioneTV = sheetView.findViewById(R.id.bottom_sheet_description);
		CharSequence descrizione = ScannerUtils.getStyledString(m(), R.string.DIALOG_INSERISCI_PIN_TITOLO);
		descrizioneTV.setText(descrizione);
		final AppCompatButton confirmButton = sheetView.findViewById(R.id.confim_button);
		final AppCompatEditText pinField = sheetView.findViewById(R.id.user_pin);
		final View errorMessageView = sheetView.findViewById(R.id.error_message_container);
		final AppCompatTextView errorMessageTV = sheetView.findViewById(R.id.error_text);
		pinField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				pinField.setBackgroundResource(R.drawable.bg_pop_so_edit_text);
				errorMessageView.setVisibility(View.GONE);
			}
		});

		// The same listener is handed to both the dismiss handler and the confirm handler. The
		// signer is created for this sheet from m().
		dialog.setOnDismissListener(new DismissListener(listener));
		ChallengeSigner signer = new ChallengeSigner(m());
		confirmButton.setOnClickListener(
				new PinConfirmClickListener(this, pinField, errorMessageView, errorMessageTV, signer, challenge, qr, listener)
		);
		dialog.show();
	}

	/**
	 * Dismisses the last PIN sheet if one was ever shown. The field is not cleared, so a later
	 * call dismisses the same instance again.
	 */
	@Override
	public void U() {
		super.U();
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public void a0(View v, Bundle savedInstanceState) {
		setupViews();
		AccessActivity parent = getAccessActivity();
		Toolbar toolbar = v.findViewById(R.id.toolbar);
		parent.s().x(toolbar);
		setupSettingsButton(ACTION.NONE);
		setupActionButton(ACTION.HELP);
	}

	/**
	 * A null store falls back to the shared SecureStore. Without biometrics enabled the PIN sheet
	 * opens directly. Otherwise the prompt accepts only BIOMETRIC_STRONG, runs its callbacks on
	 * the main executor, and labels its negative button with the PIN-entry text.
	 */
	public void authenticate(final String challenge, final String qrcode, final Listener listener, SecureStore store) {
		if (store == null) {
			store = SecureStore.getInstance(m());
		}
		if (!store.isBiometricEnabled()) {
			showPinDialog(challenge, qrcode, listener);
			return;
		}
		FragmentActivity activity = i();

		PinSetupCallback pinSetupCallback = new PinSetupCallback(this, challenge, qrcode, listener);

		Executor executor = activity.getMainExecutor();
		BiometricPromptHost host = new BiometricPromptHost(activity, pinSetupCallback);
		BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
				.setTitle(activity.getString(R.string.FINGERPRINT_DIALOG_MESSAGE))
				.setNegativeButtonText(activity.getString(R.string.PULSANTE_INSERISCI_PIN))
				.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
				.build();
		new BiometricPrompt(activity, executor, host).authenticate(promptInfo);
	}

	/**
	 * fetchInstance(challenge) runs on the io scheduler and its result reaches the main thread.
	 * Success goes to ResultConsumer with the pin, qrcode, listener and store, and failure goes to
	 * ActionRunner(this, 0). Adding the observer to disposables lets it be disposed together with
	 * the fragment's other work.
	 */
	public void verifyPin(final String challenge, final String pin, final String qrcode, final Listener completionListener) {
		final SecureStore instance = SecureStore.getInstance(m());
		Single single = instance.fetchInstance(challenge)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
		ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
				new ResultConsumer(this, pin, qrcode, completionListener, instance)
				, new ActionRunner(this, 0));
		single.subscribe(observer);
		disposables.add(observer);
	}

	/**
	 * The dialog cannot be closed by the user (closable false). An exception thrown while building
	 * or showing it is only logged and never reaches the caller.
	 */
	public final void showErrorDialog() {
		final Context context = this.m();
		final ActionRunner taskCheckCertificates = new ActionRunner(this, 3);
		try {
			final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, context.getString(R.string.ERRORE_TITOLO), taskCheckCertificates, context.getString(R.string.TITOLO_RIPRISTINA_TOKEN),
					context.getString(R.string.PULSANTE_ANNULLA), null, true);
			customAlertDialog.closable = false;
			customAlertDialog.show();
		} catch (Exception exception) {
			ErrorLogger.log(exception);
		}
	}

	/**
	 * The cast succeeds only when g0() returns an AccessActivity; any other type throws
	 * ClassCastException.
	 */
	public final AccessActivity getAccessActivity() {
		return (AccessActivity) g0();
	}

	/*
	 Permesso di lettura dello stato del telefono (READ_PHONE_STATE)
	*/
	public void requestPhonePermission(final AccessActivity.PermissionGrantedCallback callback) {

		// The rationale step shows no extra UI and simply continues the request. A grant with a
		// null callback does nothing. The two kinds of denial use different dispatchers, chosen by
		// isPermanentlyDenied.
		Dexter.withContext(getAccessActivity()).withPermission(Manifest.permission.READ_PHONE_STATE).withListener(new NavigationCallback(this) {
			@Override
			public void onPermissionDenied(PermissionDeniedResponse response) {
				if (response.isPermanentlyDenied()) {
					CustomAlertDialog.showAlert(getAccessActivity(), getAccessActivity().getString(R.string.ERRORE_AUTORIZZAZIONI_NEGATE), new CallbackDispatcher(this));
				} else {
					CustomAlertDialog.showAlert(getAccessActivity(), getAccessActivity().getString(R.string.ERRORE_AUTORIZZAZIONI_NEGATE), new TaskDispatcher(this, callback));
				}
			}

			@Override
			public void onPermissionGranted(PermissionGrantedResponse response) {
				if (callback != null) {
					callback.onGranted();
				}
			}

			@Override
			public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
				token.continuePermissionRequest();
			}
		}).check();
	}

	/**
	 * The logo is hidden in favour of the title. A title on exactly two lines gets size 16 and any
	 * other line count gets 18, so one line or three lines both use 18.
	 */
	public void setToolbarTitle(int titleResource) {
		AppCompatImageView logo = i0().findViewById(R.id.toolbar_logo);
		AppCompatTextView title = i0().findViewById(R.id.toolbar_title);
		title.setText(titleResource);
		int numberOfLines = title.getLineCount();
		title.setTextSize(numberOfLines == 2 ? 16 : 18);
		title.setVisibility(View.VISIBLE);
		logo.setVisibility(View.GONE);
	}

	@Override
	public void L(Context c) {
		super.L(LocaleUpdater.wrap(c));
	}

	/**
	 * A progress dialog is shown first. The fetched instance is mapped by SUCCESS_MAPPER into a
	 * completable, and createObservable starts only after that completes. The end result, or any
	 * error along the chain, is delivered on the main thread to ActionRunner(this, 1) or
	 * ActionRunner(this, 2).
	 */
	public final void subscribeConfig() {
		showProgressDialog();
		disposables.add(ObservableUtils.withDefaults(SecureStore.getInstance(m()).fetchInstance()).flatMapCompletable(ResultMapper.SUCCESS_MAPPER)
				.andThen(SecureStore.getInstance(m()).createObservable()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionRunner(this, 1), new ActionRunner(this, 2)));
	}
	/**
	 * The phone-state listener of requestPhonePermission: the denial dialogs reach the fragment
	 * through outer (retry asks again, a permanent denial opens the app's settings).
	 */
	public abstract static class NavigationCallback implements PermissionListener {
		public final AuthFragment outer;

		public NavigationCallback(AuthFragment outer) {
			this.outer = outer;
		}
	}

	/**
	 * What the fingerprint prompt answers to: on success the OTP is made with the PIN kept for
	 * quick access and reaches the listener (onMessage); the prompt's PIN button opens the PIN
	 * sheet instead.
	 */
	public static final class PinSetupCallback {
		public final AuthFragment outer;
		public final String challenge;
		public final String qr;
		public final Listener listener;

		public PinSetupCallback(AuthFragment outer, String challenge, String qr, Listener listener) {
			this.outer = outer;
			this.challenge = challenge;
			this.qr = qr;
			this.listener = listener;
		}

		/**
		 * Reads the PIN saved under the key "pin" and signs the challenge with it on the io
		 * scheduler. The subscription joins the fragment's disposables, and errors go to a
		 * CallbackDispatcher.
		 */
		public void onAuthenticated() {
			String pin = SecureStore.getInstance(outer.m()).store.loadString("pin");
			outer.disposables.add(new ObservableCreate<>(new CallbackTask(new ChallengeSigner(outer.m()), challenge, pin, qr))
					.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new CallbackTask(this, listener, challenge, qr), new CallbackDispatcher(this)));
		}

		public void usePin() {
			outer.showPinDialog(challenge, qr, listener);
		}
	}
}
