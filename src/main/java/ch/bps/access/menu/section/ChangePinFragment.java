/*
 * Builds the change-PIN screen. onCreateView finds the action button, the app bar and three PIN
 * fields (old, new, new again) and gathers them into a DependencyFactory binding. setupViews wires
 * the button to a ViewActionListener that holds this fragment. validateCurrentPin checks a field
 * for a five-digit PIN.
 */
package ch.bps.access.menu.section;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.bps.access.AuthFragment;
import ch.bps.access.PopSoEditText;
import ch.bps.access.R;
import ch.bps.common.BaseFragment;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.ViewActionListener;
import app.ui.bind.DependencyFactory;
import views.ViewBinder;
import scanner.ScannerUtils;

public class ChangePinFragment extends AuthFragment {

  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  /**
   * Assigned in onCreateView; setupViews dereferences it, so setupViews must run after
   * onCreateView.
   */
  public DependencyFactory binding;

  @Override
  public void setupViews() {
    ((Button) binding.action).setOnClickListener(new ViewActionListener(this));
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
  ) {
    View view = inflater.inflate(R.layout.fragment_change_pin, container, false);
    // i2 always holds the id currently being looked up, so the exception below names the first
    // view that was not found.
    int i2 = R.id.action_button;
    Button button = (Button) ViewBinder.findChildViewById(view, i2);
    if (button != null) {
      i2 = R.id.appbar;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBinder.findChildViewById(view, i2);
      if (appbarLayout != null) {
        i2 = R.id.new_pin1;
        PopSoEditText popSoEditText =
            (PopSoEditText) ViewBinder.findChildViewById(view, i2);
        if (popSoEditText != null) {
          i2 = R.id.new_pin2;
          PopSoEditText popSoEditText2 =
              (PopSoEditText) ViewBinder.findChildViewById(view, i2);
          if (popSoEditText2 != null) {
            i2 = R.id.old_pin;
            PopSoEditText popSoEditText3 =
                (PopSoEditText) ViewBinder.findChildViewById(view, i2);
            if (popSoEditText3 != null) {
              // The inflated root is passed both as the first and as the last constructor
              // argument, and that same root is returned.
              return (ConstraintLayout) (this.binding =
                  new DependencyFactory(
                      (ConstraintLayout) view,
                      button,
                      appbarLayout,
                      popSoEditText,
                      popSoEditText2,
                      popSoEditText3,
                      (ConstraintLayout) view)).root;
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; for example, a layout without new_pin2 fails with
    // the resource name of that id.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupSettingsButton(BaseFragment.ACTION.BACK);
    setupActionButton(BaseFragment.ACTION.NONE);
    setToolbarTitle(R.string.IMPOSTAZIONI_CAMBIA_PIN);
  }

  /**
   * Shows an error on the field and returns false for blank input, or for input that is not
   * exactly five characters, all digits. For example, "1234" and "12a45" both get the length
   * error, and "12345" passes.
   */
  public final boolean validateCurrentPin(PopSoEditText pinEditText) {
    String currentPin = pinEditText.getText();
    if (ScannerUtils.isBlank(currentPin)) {
      pinEditText.showErrorMessage(
          getString(R.string.ERRORE_CAMPO_PIN_CORRENTE_VUOTO));
      return false;
    }
    if (currentPin.length() != 5 || !ScannerUtils.isDigitsOnly(currentPin)) {
      pinEditText.showErrorMessage(
          getString(R.string.ERRORE_CAMPO_PIN_LUNGHEZZA_ERRATA));
      return false;
    }
    return true;
  }
}
