/*
 * Reacts to LiveData changes for AppActivatedFragment, with the type chosen at construction
 * selecting the behaviour: 0 renders an ActivationState into the binding, and 1 (or any other
 * value) starts MainActivity from the fragment's activity and finishes the current one.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import ch.bps.access.homepage.MainActivity;

import model.ActivationState;

import scanner.ScannerUtils;

public final class LiveDataObserver
        implements Observer {
    public final int type;
    public final AppActivatedFragment fragment;

    public LiveDataObserver(final AppActivatedFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.type) {
            default:
            case 1: {
                final AppActivatedFragment appActivatedFragment = this.fragment;
                final int default_STATE = AppActivatedFragment.DEFAULT_STATE;
                final Activity accessActivity = appActivatedFragment.getAccessActivity();
                // The emitted value is ignored here, so any post to messageEvents leads to this
                // navigation.
                accessActivity.startActivity(new Intent(accessActivity, MainActivity.class));
                appActivatedFragment.finishActivity();
                return;
            }
            case 0: {
                final AppActivatedFragment appActivatedFragment = this.fragment;
                // The value must be an ActivationState, as seeded in setupViews; text is set as a
                // string while the title and description are resource IDs, the description passed
                // through ScannerUtils.getStyledString.
                final ActivationState activationState = (ActivationState)o;
                appActivatedFragment.binding.title.setText((CharSequence)activationState.text);
                appActivatedFragment.binding.message.setText(activationState.titleRes);
                appActivatedFragment.binding.message2.setText((CharSequence)ScannerUtils.getStyledString(appActivatedFragment.m(), activationState.descriptionRes));
                return;
            }
        }
    }
}
