/*
 * Two-step runnable for enabling quick access. Mode 0 schedules a mode 1 copy, carrying the same
 * fragment, store and bottom sheet, 200 ms later. Mode 1 starts the fragment's authentication with
 * QuickAccessCallback.
 */
package app.settings;

import android.os.Handler;

import app.auth.SecureStore;

import ch.bps.access.menu.section.QuickAccessSettingFragment;

import java.util.Objects;

public final class QuickAccessRunnable implements Runnable {
    public final int mode;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final SecureStore secureStore;
    public final QuickAccessSettingFragment fragment;
    @Override
    public void run() {
        // Any mode other than 0 takes the authentication branch.
        switch (this.mode) {
            case 0: {
                final QuickAccessSettingFragment quickAccessSettingFragment = this.fragment;
                final SecureStore store = this.secureStore;
                final com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.bottomSheet;
                final int defaultState = QuickAccessSettingFragment.DEFAULT_STATE;
                Objects.requireNonNull(quickAccessSettingFragment);
                // new Handler() binds to the calling thread's Looper, so mode 0 must run on a
                // thread that has one. QuickAccessSwitchListener runs it through runOnUiThread, so
                // the delayed step is posted to the main thread.
                new Handler().postDelayed((Runnable) new QuickAccessRunnable(quickAccessSettingFragment, store, dialog, 1), 200L);
                return;
            }
            default: {
                final QuickAccessSettingFragment quickAccessSettingFragment = this.fragment;
                final SecureStore store = this.secureStore;
                final com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.bottomSheet;
                final int defaultState = QuickAccessSettingFragment.DEFAULT_STATE;
                // The result is handled by QuickAccessCallback, which receives the same store
                // and bottom sheet.
                quickAccessSettingFragment.authenticate(null, null, new QuickAccessCallback(quickAccessSettingFragment, store, dialog), store);
                return;
            }
        }
    }

    public QuickAccessRunnable(final QuickAccessSettingFragment fragment, final SecureStore secureStore, final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.secureStore = secureStore;
        this.bottomSheet = bottomSheet;
    }
}
