/*
 * Handles both outcomes of a PIN change with one class: mode 0 takes the success value and every
 * other mode takes a failure. Success navigates to the full-screen outcome page with the
 * PIN-changed message. Failures are sorted by SAException error code: short and weak PINs mark the
 * label and detail fields, and other codes except APP_LOCKED mark the input field. APP_LOCKED
 * clears the SecureStore and opens the locked outcome, and anything else opens the generic failure
 * outcome.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.auth.SecureStore;

import dialog.CustomAlertDialog;

import ch.bps.access.PopSoEditText;
import ch.bps.access.R;
import ch.bps.access.menu.SettingsEsitoBackAction;
import ch.bps.access.menu.section.ChangePinFragment;
import ch.bps.access.menu.section.ChangePinFragmentDirections;
import ch.bps.strongframework.strongauthentication.exceptions.SAErrorCode;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class ChangePinResultConsumer implements Consumer {
    public final int mode;
    public final ChangePinFragment fragment;
    public final View view;
    @Override
    public final void accept(final Object typeAdapter) {

        // Mode is fixed at construction. Mode 0 expects a Boolean and any other mode a Throwable;
        // the casts throw ClassCastException on other types.
        switch (this.mode) {
            case 0: {
                final Fragment pinFragment = this.fragment;
                final View view = this.view;
                final Boolean result = (Boolean) typeAdapter;
                final int defaultId = ChangePinFragment.DEFAULT_ID;
                Objects.requireNonNull(pinFragment);
                // Reaching this branch alone leads to the OK outcome. The last argument is true
                // here and false on both failure routes.
                Navigation.findNavController(view).navigate(ChangePinFragmentDirections.actionToEsitoFullScreen(pinFragment.D(R.string.IMPOSTAZIONI_CAMBIA_PIN), SettingsEsitoBackAction.BACK_TO_SETTINGS, pinFragment.D(R.string.PAGINA_ESITO_CAMBIO_PIN_OK), null, null, true));
                return;
            }
            default: {
                final ChangePinFragment changePinFragment = this.fragment;
                final View view = this.view;
                final Throwable t = (Throwable) typeAdapter;
                final int defaultId = ChangePinFragment.DEFAULT_ID;
                Objects.requireNonNull(changePinFragment);
                final SAErrorCode appLocked = SAErrorCode.APP_LOCKED;
                // PIN_SHORT and WEAK_PIN must be tested before the broader non-APP_LOCKED test
                // below, or they would land on the input field instead. For example, an
                // SAException with PIN_SHORT shows the same message on both label and detail, then
                // returns.
                if (t instanceof SAException && ((SAException) t).getErrorCode() == SAErrorCode.PIN_SHORT) {
                    final SAException ex2 = (SAException) t;
                    ((PopSoEditText) changePinFragment.binding.label).showErrorMessage(CustomAlertDialog.getMessage(changePinFragment.m(), ex2));
                    ((PopSoEditText) changePinFragment.binding.detail).showErrorMessage(CustomAlertDialog.getMessage(changePinFragment.m(), ex2));
                    return;
                }
                if (t instanceof SAException && ((SAException) t).getErrorCode() == SAErrorCode.WEAK_PIN) {
                    final SAException ex3 = (SAException) t;
                    ((PopSoEditText) changePinFragment.binding.label).showErrorMessage(CustomAlertDialog.getMessage(changePinFragment.m(), ex3));
                    ((PopSoEditText) changePinFragment.binding.detail).showErrorMessage(CustomAlertDialog.getMessage(changePinFragment.m(), ex3));
                    return;
                }
                if (t instanceof SAException && ((SAException) t).getErrorCode() != appLocked) {
                    ((PopSoEditText) changePinFragment.binding.input).showErrorMessage(CustomAlertDialog.getMessage(changePinFragment.m(), (SAException) t));
                    return;
                }
                // The SecureStore is cleared before navigating, so APP_LOCKED is the only failure
                // here that wipes stored data.
                if (t instanceof SAException && ((SAException) t).getErrorCode() == appLocked) {
                    SecureStore.getInstance(changePinFragment.m()).clear();
                    final NavDirections navDirections4 = ChangePinFragmentDirections.actionToEsitoFullScreen(changePinFragment.D(R.string.IMPOSTAZIONI_CAMBIA_PIN), SettingsEsitoBackAction.BACK_TO_SETTINGS, changePinFragment.D(R.string.ERRORE_TITOLO), changePinFragment.D(R.string.CAMBIO_PIN_BLOCCO_DESCRIZIONE), null, false);
                    Navigation.findNavController(view).navigate(navDirections4);
                    return;
                } else {
                    // Reached only when t is not an SAException, including a null t, since every
                    // SAException is either APP_LOCKED or caught by the previous test.
                    final NavDirections navDirections5 = ChangePinFragmentDirections.actionToEsitoFullScreen(changePinFragment.D(R.string.IMPOSTAZIONI_CAMBIA_PIN), SettingsEsitoBackAction.BACK_TO_SETTINGS, changePinFragment.D(R.string.ERRORE_TITOLO), changePinFragment.D(R.string.PAGINA_ESITO_CAMBIO_PIN_KO_DESCRIZIONE), null, false);
                    Navigation.findNavController(view).navigate(navDirections5);
                    return;
                }
            }
        }
    }

    public ChangePinResultConsumer(final ChangePinFragment fragment, final View view, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }
}
