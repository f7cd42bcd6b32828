/*
 * Reacts to the quick-access switch. Turning it on updates the label, then either rejects the
 * change when biometry is unavailable or hands off to QuickAccessRunnable on the UI thread.
 * Turning it off updates the label and stores false for biometrics.
 */
package app.settings;

import android.widget.CompoundButton;

import app.auth.SecureStore;

import biometry.BiometryUtils;

import dialog.CustomAlertDialog;

import ch.bps.access.R;
import ch.bps.access.menu.section.QuickAccessSettingFragment;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class QuickAccessSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final SecureStore secureStore;
    public final QuickAccessSettingFragment fragment;
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        final QuickAccessSettingFragment quickAccessSettingFragment = this.fragment;
        final SecureStore store = this.secureStore;
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.bottomSheet;
        final int defaultState = QuickAccessSettingFragment.DEFAULT_STATE;
        if (b) {
            quickAccessSettingFragment.updateTouchIdLabel(true);
            // When biometry is unavailable, the alert is shown and both switch and label are
            // rolled back. If this listener is attached to binding.input, setChecked(false) calls
            // onCheckedChanged again with false, which also runs store.setBiometric(false).
            if (!BiometryUtils.isAvailable(quickAccessSettingFragment.m())) {
                CustomAlertDialog.showAlert(quickAccessSettingFragment.m(), R.string.ALERT_ACCESSO_VELOCE_NON_IMPOSTATO, null);
                ((SwitchMaterial) quickAccessSettingFragment.binding.input).setChecked(false);
                quickAccessSettingFragment.updateTouchIdLabel(false);
                return;
            }
            // This branch does not store true; enabling continues through the delayed
            // authentication in QuickAccessRunnable.
            quickAccessSettingFragment.A0().runOnUiThread((Runnable) new QuickAccessRunnable(quickAccessSettingFragment, store, dialog, 0));
        } else {
            quickAccessSettingFragment.updateTouchIdLabel(false);
            store.setBiometric(false);
        }
    }

    public QuickAccessSwitchListener(final QuickAccessSettingFragment fragment, final SecureStore secureStore, final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.fragment = fragment;
        this.secureStore = secureStore;
        this.bottomSheet = bottomSheet;
    }
}
