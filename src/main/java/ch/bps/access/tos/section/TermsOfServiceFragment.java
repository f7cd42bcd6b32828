package ch.bps.access.tos.section;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.terms.TermsOfServiceFragmentArgs;
import app.ui.ViewActionListener;

import ch.bps.access.AuthFragment;
import ch.bps.access.R;

/**
 * The terms of service. On start they must be accepted (ViewActionListener type 6 stores the
 * acceptance and opens welcome or home); opened from the settings they are only read.
 */
public class TermsOfServiceFragment extends AuthFragment {

    public static final int DEFAULT_ID = 0;

    // True when no token is stored yet, so acceptance leads to the welcome page.
    public boolean firstLaunch;

    public Button acceptButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms_of_service, container, false);
        acceptButton = view.findViewById(R.id.action_button);
        return view;
    }

    @Override
    public void setupViews() {
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        TermsOfServiceFragmentArgs args = new TermsOfServiceFragmentArgs();
        args.arguments.put("noTokens", bundle.getBoolean("noTokens"));
        args.arguments.put("isFromSettings", bundle.getBoolean("isFromSettings"));
        firstLaunch = args.isNoTokens();
        if (args.isFromSettings()) {
            acceptButton.setVisibility(View.GONE);
        } else {
            acceptButton.setOnClickListener(new ViewActionListener(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.TOS_TITOLO_IMPOSTAZIONI);
    }
}
