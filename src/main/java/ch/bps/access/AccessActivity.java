package ch.bps.access;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import app.camera.CallbackDispatcher;
import app.dispatch.TaskDispatcher;

import ch.bps.access.welcome.WelcomeActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import dialog.CustomAlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import locale.LocaleUpdater;

import app.prefs.LanguagePrefs;

/**
 * Base activity that applies the saved language to its context and recreates itself when that
 * language changes.
 */
public abstract class AccessActivity extends AppCompatActivity {

	//Usato per riconoscere un cambio di lingua
	public String lastLanguage;

	@Override
	public void onResume() {

		super.onResume();

		String currentLanguage = LanguagePrefs.getLanguage(this);

		// lastLanguage is null on the first resume, so the first resume never recreates. equals is
		// called on currentLanguage, so the saved language must not be null.
		if(lastLanguage != null && !currentLanguage.equals(lastLanguage)) {
			recreate();
		}

		// Recorded after the check, so the next resume compares against this value.
		lastLanguage = currentLanguage;
	}

	@Override
	public void attachBaseContext(Context context) {
		// Wraps the base context so resources resolve in the saved language.
		super.attachBaseContext(LocaleUpdater.wrap(context));
	}

	public void requestPermission(final PermissionGrantedCallback callback) {
		// Same flow as the fragment's phone-state request, but the alerts are given by resource
		// id.
		Dexter.withContext(this).withPermission(Manifest.permission.READ_PHONE_STATE).withListener(new ActivityListener(this) {

			@Override
			public void onPermissionDenied(PermissionDeniedResponse response) {
				if (response.isPermanentlyDenied()) {
					CustomAlertDialog.showAlert(AccessActivity.this, R.string.ERRORE_AUTORIZZAZIONI_NEGATE, new CallbackDispatcher(this));
				} else {
					CustomAlertDialog.showAlert(AccessActivity.this, R.string.ERRORE_AUTORIZZAZIONI_NEGATE, new TaskDispatcher(this, callback));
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
	 * Avvia welcome in un nuovo task
	 */
	public void goToWelcome() {
		Intent intent = new Intent(this, WelcomeActivity.class);
		// CLEAR_TASK together with NEW_TASK empties the current task, so Back from the welcome
		// screen does not return here.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	public interface PermissionGrantedCallback {
		void onGranted();
	}

	/**
	 * The phone-state listener of requestPermission: the denial dialogs reach the activity through
	 * outer (retry asks again, a permanent denial opens the app's settings).
	 */
	public abstract static class ActivityListener implements PermissionListener {
		public final AccessActivity outer;

		public ActivityListener(AccessActivity outer) {
			this.outer = outer;
		}
	}

	/**
	 * Called when the app-to-app link arrives before the app was set up: the user starts again
	 * from the welcome screen.
	 */
	public void handleMissingInitialization() {
		goToWelcome();
		finish();
	}
}
