package ch.bps.access.homepage;

import android.os.Bundle;

import ch.bps.access.AccessActivity;
import ch.bps.access.R;

/**
 * The home: hosts the main graph (OTP menu, OTP plus, generated OTP). App-to-app links arrive here
 * and are read by HomePageFragment from the activity's intent.
 */
public class MainActivity extends AccessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
