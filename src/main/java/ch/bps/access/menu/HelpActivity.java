/*
 * Shows the help layout as its own screen, sliding it up over the previous screen when created and
 * sliding it down when it finishes.
 */
package ch.bps.access.menu;

import android.os.Bundle;

import ch.bps.access.AccessActivity;
import ch.bps.access.R;

public class HelpActivity extends AccessActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.help_activity);
    // slide_up - into
    // no_animation - outof
    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
  }

  @Override
  public void finish() {
    // The transition is overridden after super.finish() so that it applies to this closing, with
    // -1 given for the screen underneath.
    super.finish();
    // -1 - into
    // slide_down - outof
    overridePendingTransition(-1, R.anim.slide_down);
  }
}
