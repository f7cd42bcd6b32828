/*
 * Builds the information screen. O inflates the layout, checks each required child view and wraps
 * them in a FragmentInformationsBinding. setupViews then sets the version and help-desk texts,
 * fetches SecureStore data off the main thread, and gives both phone-number views a listener that
 * builds an ACTION_DIAL intent from their text. TokenAdapter and TokenViewHolder render a list of
 * AuthResult tokens, one text row each. binding exists only between O and Q, so setupViews must
 * run in that window.
 */
package ch.bps.access.menu.section;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import app.ui.bind.SimpleTokenLayoutBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ch.bps.access.AuthFragment;
import ch.bps.access.R;
import ch.bps.common.BaseFragment;

import com.google.android.material.appbar.AppBarLayout;

import app.auth.SecureStore;
import app.ui.bind.FragmentInformationsBinding;
import app.settings.InformationsResultConsumer;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import authdata.AuthResult;
import scanner.ScannerUtils;
import views.ViewBinder;

import java.util.ArrayList;
import java.util.List;

public class InformationsFragment extends AuthFragment {
    public static final int DEFAULT_STATE = 0;

    /**
     * Set by O once every required child view is found, and set back to null by Q; setupViews
     * dereferences it, so it must run between those two calls.
     */
    public FragmentInformationsBinding binding;

    @Override
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_informations, container, false);
        // missingId always holds the ID of the lookup in progress, so a null result falls through
        // to the throw below with that ID; e.g. if appbar is found but domesticPhoneNumber is not,
        // the message names the domesticPhoneNumber resource.
        int missingId = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) ViewBinder.findChildViewById(view, R.id.appbar);
        if (appbar != null) {
            missingId = R.id.domesticPhoneNumber;
            AppCompatTextView domesticPhoneNumber = (AppCompatTextView) ViewBinder.findChildViewById(view,
                    R.id.domesticPhoneNumber);
            if (domesticPhoneNumber != null) {
                missingId = R.id.foreignPhoneNumber;
                AppCompatTextView foreignPhoneNumber = (AppCompatTextView) ViewBinder.findChildViewById(view,
                        R.id.foreignPhoneNumber);
                if (foreignPhoneNumber != null) {
                    missingId = R.id.rcv_token_attivi;
                    RecyclerView rcvTokenAttivi = (RecyclerView) ViewBinder.findChildViewById(view,
                            R.id.rcv_token_attivi);
                    if (rcvTokenAttivi != null) {
                        missingId = R.id.text_1;
                        AppCompatTextView text1 = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.text_1);
                        if (text1 != null) {
                            missingId = R.id.text_view_empty_token;
                            AppCompatTextView emptyTokenText = (AppCompatTextView) ViewBinder.findChildViewById(view,
                                    R.id.text_view_empty_token);
                            if (emptyTokenText != null) {
                                missingId = R.id.text_view_help_desk_title;
                                AppCompatTextView helpDeskTitle = (AppCompatTextView) ViewBinder.findChildViewById(view,
                                        R.id.text_view_help_desk_title);
                                if (helpDeskTitle != null) {
                                    missingId = R.id.text_view_token_attivo;
                                    AppCompatTextView activeTokenText = (AppCompatTextView) ViewBinder
                                            .findChildViewById(view, R.id.text_view_token_attivo);
                                    if (activeTokenText != null) {
                                        missingId = R.id.text_view_versione;
                                        AppCompatTextView versionText = (AppCompatTextView) ViewBinder
                                                .findChildViewById(view, R.id.text_view_versione);
                                        if (versionText != null) {
                                            // The inflated root must be a ConstraintLayout, or
                                            // this cast throws ClassCastException.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new FragmentInformationsBinding(root, appbar,
                                                    domesticPhoneNumber, foreignPhoneNumber, rcvTokenAttivi, text1,
                                                    emptyTokenText, helpDeskTitle, activeTokenText, versionText, root);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the numeric ID into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        // Version
        binding.versionTextView.setText("1.0.5");
        binding.helpDeskTitle.setText(ScannerUtils.getStyledString(m(), R.string.HELP_DESK_TITOLO));
        CompositeDisposable disposableContainer = disposables;
        // fetchInstance runs on the io scheduler, and its result is delivered on the Android main
        // thread.
        Single single = SecureStore.getInstance(m()).fetchInstance().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // ConsumerSingleObserver takes the success consumer first and the error consumer second,
        // so the InformationsResultConsumer built with 0 handles the fetched value and the one
        // built with 1 handles a failure.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new InformationsResultConsumer(this, 0),
                new InformationsResultConsumer(this, 1));
        single.subscribe(observer);
        // Added to the shared disposables container after subscribing, so disposing that container
        // also cancels a fetch still pending.
        disposableContainer.add(observer);
        // Telephone Numbers & Click Listeners
        binding.domesticPhoneNumber.setOnClickListener(new DialClickListener());
        binding.foreignPhoneNumber.setOnClickListener(new DialClickListener());
    }

    @Override
    public void Q() {
        // Calls the superclass first, then drops the binding so no later code reaches the views
        // through it.
        super.Q();
        binding = null;
    }

    @Override
    public void a0(View view, Bundle savedInstanceState) {
        super.a0(view, savedInstanceState);

        setupSettingsButton(BaseFragment.ACTION.BACK);
        setupActionButton(BaseFragment.ACTION.NONE);
        setToolbarTitle(R.string.INFORMAZIONI_TITOLO);
    }

    /**
     * Row holder for TokenAdapter: checks that the row layout has text_view_token and, if not,
     * throws NullPointerException naming it, the same way O checks the screen's views.
     */
    public static class TokenViewHolder extends RecyclerView.ViewHolder {
        public SimpleTokenLayoutBinding binding;

        public TokenViewHolder(View itemView) {
            super(itemView);
            AppCompatTextView tokenText = (AppCompatTextView) ViewBinder.findChildViewById(itemView,
                    R.id.text_view_token);
            if (tokenText == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.text_view_token);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The row's root view must be a LinearLayoutCompat or this cast fails.
            binding = new SimpleTokenLayoutBinding((LinearLayoutCompat) itemView, tokenText);
        }
    }

    /**
     * Shows one row per AuthResult, each displaying its token string.
     */
    public static class TokenAdapter extends RecyclerView.Adapter<TokenViewHolder> {

        public final List<AuthResult> items;

        public TokenAdapter(List<AuthResult> byteArrayList) {
            // Copies the given list, so later changes to the caller's list do not change what the
            // adapter shows or what getItemCount reports.
            items = new ArrayList<>(byteArrayList);
        }

        @Override
        public TokenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TokenViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.simple_token_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(TokenViewHolder holder, final int position) {
            AuthResult item = items.get(position);
            ((AppCompatTextView) holder.binding.textViewToken).setText(item.token);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class DialClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Taps on views that are not AppCompatTextView, or whose text is empty, are ignored;
            // otherwise the text is trimmed and prefixed with tel:, e.g. a view showing " 123 "
            // yields the URI tel:123.
            if (v instanceof AppCompatTextView) {
                AppCompatTextView textView = (AppCompatTextView) v;
                String phoneNumber = textView.getText().toString();
                if (!phoneNumber.isEmpty()) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + phoneNumber.trim()));
                    r0(dialIntent);
                }
            }
        }
    }
}
