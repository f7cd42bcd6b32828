package ch.bps.access.welcome;

import android.os.Bundle;

import ch.bps.access.AccessActivity;
import ch.bps.access.R;

/**
 * Shown while the app holds no token: the welcome page, then the QR scanner that starts the
 * activation.
 */
public class WelcomeActivity extends AccessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }
}
