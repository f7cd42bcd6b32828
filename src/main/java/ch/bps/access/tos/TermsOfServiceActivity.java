package ch.bps.access.tos;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import ch.bps.access.AccessActivity;
import ch.bps.access.R;

/**
 * The terms of service on first start. The launching intent's extras ("noTokens") become the
 * arguments of the terms graph's start destination.
 */
public class TermsOfServiceActivity extends AccessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_service);
        if (savedInstanceState == null) {
            NavHostFragment navHostFragment = NavHostFragment.create(R.xml.nav_tos_graph, getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.nav_host_fragment, navHostFragment);
            transaction.commit();
        }
    }
}
