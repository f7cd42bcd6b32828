/*
 * Shows one help entry. onCreateView binds the app bar, the content text and the title text.
 * onViewCreated then reads the TitleResource and ContentResource ints that HelpMenuFragment puts
 * in the navigation bundle. The title is set from its resource id directly; the content goes
 * through a styled-string helper.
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

import java.util.HashMap;

import app.settings.HelpDetailArgs;
import app.ui.bind.EmulatorDetector;
import views.ViewBinder;
import scanner.ScannerUtils;

public class HelpDetailFragment extends AuthFragment {

  /**
   * Assigned in onCreateView; setupTexts writes the title to runtime2 and the content to extra, so
   * it relies on that assignment.
   */
  public EmulatorDetector binding;

  @Override
  public void setupViews() {
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
  ) {
    View view = inflater.inflate(R.layout.fragment_help_detail, container, false);
    int i2 = R.id.appbar;
    AppBarLayout appbarLayout = (AppBarLayout) ViewBinder.findChildViewById(view, i2);
    if (appbarLayout != null) {
      i2 = R.id.content;
      AppCompatTextView textView = (AppCompatTextView) ViewBinder.findChildViewById(view, i2);
      if (textView != null) {
        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
        i2 = R.id.title;
        AppCompatTextView textView2 =
            (AppCompatTextView) ViewBinder.findChildViewById(view, i2);
        if (textView2 != null) {
          return (this.binding =
              new EmulatorDetector((ConstraintLayout) view, appbarLayout, textView,
                  constraintLayout2, textView2)).getRoot();
        }
      }
    }
    // Thrown when appbar, content or title is missing, naming the id that was tried last.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupSettingsButton(BaseFragment.ACTION.BACK);
    setupActionButton(BaseFragment.ACTION.NONE);
    setToolbarTitle(R.string.HELP_TITOLO);
    setupTexts(view);
  }

  private void setupTexts(View view) {
    // When this bundle is null, setupTexts sets no text and the views keep what the layout gives
    // them.
    Bundle bundle = this.f_4;
    if (bundle != null) {
      HashMap map = new HashMap();
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(HelpDetailArgs.class.getClassLoader());
      // Both keys are required. A missing one throws IllegalArgumentException instead of falling
      // back to a default, so a caller must supply both, as HelpMenuFragment does.
      if (bundle.containsKey("TitleResource")) {
        int i = bundle.getInt("TitleResource");
        map.put("TitleResource", Integer.valueOf(i));
      } else {
        throw new IllegalArgumentException(
            "Required argument \"TitleResource\" is missing and does not have an android:defaultValue");
      }
      if (bundle.containsKey("ContentResource")) {
        int j = bundle.getInt("ContentResource");
        map.put("ContentResource", Integer.valueOf(j));
      } else {
        throw new IllegalArgumentException(
            "Required argument \"ContentResource\" is missing and does not have an android:defaultValue");
      }
      // The values are read back out of the map, unboxing the Integers stored above.
      int titleResource = ((Integer) map.get("TitleResource")).intValue();
      ((AppCompatTextView) binding.runtime2).setText(titleResource);
      int contentResource = ((Integer) map.get("ContentResource")).intValue();
      // The content goes through ScannerUtils.getStyledString with the view's context, while the
      // title is set straight from its resource id.
      CharSequence content = ScannerUtils.getStyledString(view.getContext(), Integer.valueOf(contentResource));
      ((AppCompatTextView) binding.extra).setText(content);
    }
  }
}
