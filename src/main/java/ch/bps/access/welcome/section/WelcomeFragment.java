package ch.bps.access.welcome.section;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.ui.ViewActionListener;

import ch.bps.access.AuthFragment;
import ch.bps.access.R;

/**
 * The welcome page of an app without a token. Its button asks for the camera and then opens the
 * QR scanner (ViewActionListener type 7).
 */
public class WelcomeFragment extends AuthFragment {

    public static final int DEFAULT_ID = 0;
    public static final int DEFAULT_STATE = 0;

    public Button activateButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        activateButton = view.findViewById(R.id.action_button);
        return view;
    }

    @Override
    public void setupViews() {
        activateButton.setOnClickListener(new ViewActionListener(this));
    }
}
