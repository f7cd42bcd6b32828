/*
 * Updates the token information screen from one subscription: mode 0 receives an AuthResult and
 * any other mode a Throwable. Success shows that result in tokenList and hides the empty message.
 * Failure hides the token layout and shows the styled no-active-token text.
 */
package app.settings;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import ch.bps.access.R;
import ch.bps.access.menu.section.InformationsFragment;

import io.reactivex.functions.Consumer;

import authdata.AuthResult;

import scanner.ScannerUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class InformationsResultConsumer implements Consumer {
    public final int mode;
    public final InformationsFragment fragment;
    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            case 0:
                final InformationsFragment informationsFragment = this.fragment;
                final AuthResult authResult = (AuthResult) o;
                final int defaultState = InformationsFragment.DEFAULT_STATE;
                Objects.requireNonNull(informationsFragment);
                // The list holds exactly one entry. Each success replaces the adapter and layout
                // manager with new ones.
                final ArrayList<AuthResult> list = new ArrayList<AuthResult>();
                list.add(authResult);
                informationsFragment.binding.tokenList.setAdapter(new InformationsFragment.TokenAdapter(list));
                informationsFragment.binding.tokenList.setLayoutManager(new LinearLayoutManager(informationsFragment.m()));
                informationsFragment.binding.emptyMessage.setVisibility(View.GONE);
                informationsFragment.binding.tokenLayout.setVisibility(View.VISIBLE);
                break;
            default:
                // The error is not inspected, so every failure leads to the same empty state.
                final Throwable t = (Throwable) o;
                this.fragment.binding.tokenLayout.setVisibility(View.GONE);
                this.fragment.binding.emptyMessage.setVisibility(View.VISIBLE);
                this.fragment.binding.emptyMessage.setText(ScannerUtils.getStyledString(this.fragment.m(), Integer.valueOf(R.string.NESSUN_TOKEN_ATTIVO)));
                break;
        }
    }

    public InformationsResultConsumer(final InformationsFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
