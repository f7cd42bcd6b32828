/*
 * Builds the quick-access setting screen. O inflates the layout and wraps six required child views
 * in a DependencyFactory binding, throwing NullPointerException that names the first one missing.
 * When BiometryUtils reports biometry available, a0 sets the switch from
 * SecureStore.isBiometricEnabled. Otherwise it hides binding.container and shows binding.label
 * with the KO description. Switch changes go to a QuickAccessSwitchListener that receives this
 * fragment, the store and a bottom sheet dialog, and updateTouchIdLabel sets binding.detail to
 * match a given switch state.
 */
package ch.bps.access.menu.section;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.bps.access.AuthFragment;
import ch.bps.access.R;
import ch.bps.common.BaseFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.auth.SecureStore;
import app.ui.bind.DependencyFactory;
import app.settings.QuickAccessSwitchListener;

import biometry.BiometryUtils;
import scanner.ScannerUtils;
import views.ViewBinder;

public class QuickAccessSettingFragment extends AuthFragment {
    public static final int DEFAULT_STATE = 0;

    public DependencyFactory binding;

    @Override
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_access_setting, container, false);
        // missingId follows the lookup in progress, so the exception names the first absent view;
        // e.g. with appCompatTextView2 and appbar present but biometryConfiguredContainer absent,
        // it names biometryConfiguredContainer.
        int missingId = R.id.appCompatTextView2;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBinder.findChildViewById(view,
                R.id.appCompatTextView2);
        if (appCompatTextView2 != null) {
            missingId = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) ViewBinder.findChildViewById(view, R.id.appbar);
            if (appbar != null) {
                missingId = R.id.biometryConfiguredContainer;
                ConstraintLayout biometryConfiguredContainer = (ConstraintLayout) ViewBinder.findChildViewById(view,
                        R.id.biometryConfiguredContainer);
                if (biometryConfiguredContainer != null) {
                    missingId = R.id.biometryNotConfiguredTextView;
                    AppCompatTextView biometryNotConfiguredTextView = (AppCompatTextView) ViewBinder
                            .findChildViewById(view, R.id.biometryNotConfiguredTextView);
                    if (biometryNotConfiguredTextView != null) {
                        missingId = R.id.checkboxStateDescriptionTextView;
                        AppCompatTextView checkboxStateDescriptionTextView = (AppCompatTextView) ViewBinder
                                .findChildViewById(view, R.id.checkboxStateDescriptionTextView);
                        if (checkboxStateDescriptionTextView != null) {
                            missingId = R.id.switch_button;
                            SwitchMaterial switchButton = (SwitchMaterial) ViewBinder.findChildViewById(view,
                                    R.id.switch_button);
                            if (switchButton != null) {
                                // Stores the new binding in the field and returns its root, cast
                                // to ConstraintLayout.
                                return (ConstraintLayout) (binding = new DependencyFactory((ConstraintLayout) view,
                                        appCompatTextView2, appbar, biometryConfiguredContainer,
                                        biometryNotConfiguredTextView, checkboxStateDescriptionTextView,
                                        switchButton)).root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Empty: all view setup for this screen happens in a0.
     */
    @Override
    public void setupViews() {
    }

    @Override
    public void a0(View view, Bundle savedInstanceState) {
        super.a0(view, savedInstanceState);

        setupSettingsButton(BaseFragment.ACTION.BACK);
        setupActionButton(BaseFragment.ACTION.NONE);
        setToolbarTitle(R.string.ACCESSO_VELOCE_TITOLO);

        final SecureStore secureStore = SecureStore.getInstance(m());
        // A new dialog is built on each a0 call and handed to the switch listener attached at the
        // end of a0.
        final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog =
                new com.google.android.material.bottomsheet.BottomSheetDialog(h0());

        // When biometry is unavailable the switch keeps its layout state, but its container is
        // hidden and binding.label becomes visible with the KO description.
        if (BiometryUtils.isAvailable(m())) {
            // The checked state is restored before the listener is attached at the end of a0, so
            // this setChecked does not reach QuickAccessSwitchListener; updateTouchIdLabel is
            // called directly to match it.
            if (secureStore.isBiometricEnabled()) {
                ((SwitchMaterial) binding.input).setChecked(true);
                updateTouchIdLabel(true);
            } else {
                ((SwitchMaterial) binding.input).setChecked(false);
                updateTouchIdLabel(false);
            }
        } else {
            ((ConstraintLayout) binding.container).setVisibility(View.GONE);
            ((AppCompatTextView) binding.label)
                    .setText(ScannerUtils.getStyledString(m(), R.string.ACCESSO_VELOCE_DESCRIZIONE_KO));
            ((AppCompatTextView) binding.label).setVisibility(View.VISIBLE);
        }

        ((SwitchMaterial) binding.input).setOnCheckedChangeListener(new QuickAccessSwitchListener(this, secureStore, bottomSheetDialog));
    }

    /**
     * Picks the description text from the given state: true shows
     * ACCESSO_VELOCE_DISATTIVA_TOUCHID, false shows ACCESSO_VELOCE_ATTIVA_TOUCHID. It needs
     * binding, so it only works after O has run.
     */
    public final void updateTouchIdLabel(boolean isChecked) {
        if (isChecked) {
            ((AppCompatTextView) binding.detail).setText(ScannerUtils.getStyledString(m(), R.string.ACCESSO_VELOCE_DISATTIVA_TOUCHID));
        } else {
            ((AppCompatTextView) binding.detail).setText(ScannerUtils.getStyledString(m(), R.string.ACCESSO_VELOCE_ATTIVA_TOUCHID));
        }
    }
}
