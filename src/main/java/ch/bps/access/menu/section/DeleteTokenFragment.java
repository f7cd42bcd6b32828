/*
 * Builds the delete-data screen. onCreateView finds the action button, the app bar and the message
 * text and binds them into an EmulatorDetector holder. setupViews fills the message with a styled
 * string and wires the button to a ViewActionListener. navigateToOutcome opens the full-screen
 * outcome page with the success texts for deleted data.
 */
package ch.bps.access.menu.section;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import ch.bps.access.AuthFragment;
import ch.bps.access.R;
import ch.bps.access.menu.SettingsEsitoBackAction;
import ch.bps.common.BaseFragment;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.ViewActionListener;
import app.ui.bind.EmulatorDetector;
import views.ViewBinder;
import scanner.ScannerUtils;

public class DeleteTokenFragment extends AuthFragment {

  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  /**
   * Assigned in onCreateView; setupViews reads extra as the message text and runtime2 as the
   * button, so it needs onCreateView to have run first.
   */
  public EmulatorDetector binding;

  @Override
  public void setupViews() {
    ((AppCompatTextView) binding.extra).setText(
        ScannerUtils.getStyledString(h0(), Integer.valueOf(R.string.RIPRISTINA_TOKEN_MESSAGE)));
    ((Button) binding.runtime2).setOnClickListener(new ViewActionListener(this));
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
  ) {
    int ret = R.layout.fragment_delete_token;
    View layout = inflater.inflate(ret, container, false);
    // id tracks the current lookup, so the thrown message names the view that was missing.
    int id = R.id.action_button;
    Button btn = (Button) ViewBinder.findChildViewById(layout, id);
    if (btn != null) {
      id = R.id.appbar;
      AppBarLayout bar = (AppBarLayout) ViewBinder.findChildViewById(layout, id);
      if (bar != null) {
        id = R.id.deleteTokenTextView;
        AppCompatTextView txt = (AppCompatTextView) ViewBinder.findChildViewById(layout, id);
        if (txt != null) {
          this.binding = new EmulatorDetector((ConstraintLayout) layout, btn, bar, txt, (ConstraintLayout) layout);
          return this.binding.getRoot();
        }
      }
    }
    String name = layout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public final void navigateToOutcome() {
    NavController cont = Navigation.findNavController(i0());
    boolean success = true;
    // Success is always passed as true, and BACK_TO_SETTINGS is the back action handed to the
    // outcome screen.
    cont.f(DeleteTokenFragmentDirections.actionToEsitoFullScreen(
        getString(R.string.CANCELLA_DATI_TITOLO),
        SettingsEsitoBackAction.BACK_TO_SETTINGS,
        getString(R.string.PAGINA_ESITO_DATI_CANCELLATI_OK),
        getString(R.string.PAGINA_ESITO_DATI_CANCELLATI_OK_DESCRIZIONE),
        null, success));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupSettingsButton(BaseFragment.ACTION.BACK);
    setupActionButton(BaseFragment.ACTION.NONE);
    setToolbarTitle(R.string.CANCELLA_DATI_TITOLO);
  }
}
