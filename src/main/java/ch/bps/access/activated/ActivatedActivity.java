package ch.bps.access.activated;

import android.os.Bundle;

import app.ui.AppActivatedFragment;

import ch.bps.access.AccessActivity;
import ch.bps.access.R;

/**
 * Tells the user that the app is now activated; its button leads to the home.
 */
public class ActivatedActivity extends AccessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activated);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new AppActivatedFragment()).commit();
        }
    }
}
