package ch.bps.access.security;

import android.os.Bundle;

import ch.bps.access.AccessActivity;
import ch.bps.access.R;

/**
 * After the QR code was read: the PIN is set (which activates the token), then quick access may be
 * turned on.
 */
public class SecurityActivity extends AccessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
    }
}
