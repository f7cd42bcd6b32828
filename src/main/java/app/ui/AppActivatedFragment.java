/*
 * Builds the activated-app screen: O inflates the layout, checks that each required child view
 * exists, wraps them in a ToolbarBinding and obtains a fragment-scoped AppViewModel. setupViews
 * then seeds and observes the view model's LiveData and wires the button. Rendering and navigation
 * are delegated: a LiveDataObserver of type 0 fills the texts from the ActivationState, one of
 * type 1 leaves for the main screen, and the button's ViewActionListener posts to messageEvents to
 * trigger that second observer. setupViews reads binding and viewModel, so it must run after O.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import ch.bps.access.AuthFragment;
import ch.bps.access.MyApplication;
import ch.bps.access.R;

import com.google.android.material.appbar.AppBarLayout;

import views.ViewBinder;
import app.ui.bind.ToolbarBinding;
import app.viewmodel.AppViewModel;
import model.ActivationState;

public class AppActivatedFragment extends AuthFragment
{
    public static final int DEFAULT_STATE = 0;
    public ToolbarBinding binding;
    public AppViewModel viewModel;

    public AppActivatedFragment() {
        super();
    }

    @Override
    public View O(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflated with attachToRoot false; the root returned at the end is what the fragment
        // hands back as its view.
        final View view = layoutInflater.inflate(R.layout.fragment_app_activated, viewGroup, false);
        // n always holds the ID currently being looked up, so the exception below can name the
        // first missing view; for example, if next_button is absent, n is R.id.next_button when
        // the chain falls through.
        int n = R.id.appbar;
        final AppBarLayout appBarLayout = (AppBarLayout) ViewBinder.findChildViewById(view, R.id.appbar);
        if (appBarLayout != null) {
            n = R.id.check_ico;
            final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.check_ico);
            if (appCompatTextView != null) {
                n = R.id.next_button;
                final Button button = (Button) ViewBinder.findChildViewById(view, R.id.next_button);
                if (button != null) {
                    n = R.id.text_description;
                    final AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.text_description);
                    if (appCompatTextView2 != null) {
                        n = R.id.text_first_description;
                        final AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.text_first_description);
                        if (appCompatTextView3 != null) {
                            final ConstraintLayout root = (ConstraintLayout)view;
                            this.binding = new ToolbarBinding(root, appBarLayout, appCompatTextView, button, appCompatTextView2, appCompatTextView3, root, 0);
                            // ViewModelProvider(this) scopes the view model to this fragment, so
                            // its LiveData fields survive a view rebuild and are reused by
                            // setupViews.
                            this.viewModel = new ViewModelProvider(this).get(AppViewModel.class);
                            final ToolbarBinding toolbarBinding = this.binding;
                            ConstraintLayout layout;
                            // Both branches return the same root, so the kind value passed as 0
                            // above does not change the result.
                            switch (toolbarBinding.kind) {
                                case 0:
                                    layout = toolbarBinding.root;
                                    break;
                                default:
                                    layout = toolbarBinding.root;
                                    break;
                            }
                            return layout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @Override
    public void setupViews() {
        LiveData stateData = this.viewModel.stateData;
        // State is created and seeded only when absent, so a retained view model keeps its
        // existing value instead of being reset.
        if (stateData == null) {
            this.viewModel.stateData = new MutableLiveData<>();
            final ActivationState activationState = new ActivationState();
            activationState.text = MyApplication.getInstance().getString(R.string.check_ico_text);
            activationState.titleRes = R.string.APP_ATTIVATA_TITOLO;
            activationState.descriptionRes = R.string.APP_ATTIVATA_DESCRIZIONE;
            this.viewModel.stateData.setValue(activationState);
            stateData = this.viewModel.stateData;
        }
        // Observing with the fragment as lifecycle owner delivers the current state once the
        // fragment is active, which fills the texts on first display.
        stateData.observe(this, new LiveDataObserver(this, 0));
        final AppViewModel appViewModel = this.viewModel;
        MutableLiveData messageEvents;
        // Created lazily like stateData; it has to exist before the button handler in
        // ViewActionListener posts to it.
        if ((messageEvents = appViewModel.messageEvents) == null) {
            messageEvents = new MutableLiveData<>();
            appViewModel.messageEvents = messageEvents;
        }
        final LiveData eventData = messageEvents;
        eventData.observe(this, new LiveDataObserver(this, 1));
        this.binding.button.setOnClickListener(new ViewActionListener(this));
    }
}
