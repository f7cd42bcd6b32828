package ch.bps.access.security.section;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.camera.CallbackDispatcher;

import ch.bps.access.AuthFragment;
import ch.bps.access.R;
import ch.bps.access.activated.ActivatedActivity;

/**
 * Offered after the PIN was set: quick access by biometry. Yes turns it on (CallbackDispatcher
 * kind 15), no leaves it off; both end on the activated page.
 */
public class QuickAccessFragment extends AuthFragment {

    public static final int DEFAULT_STATE = 0;

    public Button yesButton;
    public Button noButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_access, container, false);
        yesButton = view.findViewById(R.id.action_button);
        noButton = view.findViewById(R.id.cancel_button);
        return view;
    }

    @Override
    public void setupViews() {
        yesButton.setOnClickListener(v -> new CallbackDispatcher(this).onRetry());
        noButton.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ActivatedActivity.class));
            finishActivity();
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.ACCESSO_VELOCE_TITOLO);
    }
}
