/*
 * Opens the push screen. After the base activity's setup, it sets the layout, builds a navigation
 * host for the push graph whose start arguments are the intent's extras plus the parsed push item,
 * and commits the host through a fragment transaction.
 */
package ch.bps.access.push;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import ch.bps.access.AccessActivity;
import ch.bps.access.R;
import ch.bps.access.push.model.PushItem;

import com.google.gson.Gson;

public class PushActivity extends AccessActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_push);
        overridePendingTransition(android.R.anim.fade_in, R.anim.no_animation);
        // The extras are copied so that adding pushItem leaves the intent's own Bundle unchanged;
        // without extras, the graph still gets an empty Bundle.
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        // The push's payload is the request as JSON; the detail screen reads it as "pushItem".
        String payload = args.getString("com.cyvevex.digipass.sdk.utils.notification.VASCO_PAYLOAD");
        // Without a payload, no pushItem argument is set. Malformed JSON makes Gson throw, which
        // ends onCreate.
        if (payload != null) {
            args.putParcelable("pushItem", new Gson().fromJson(payload, PushItem.class));
        }
        NavHostFragment navHostFragment = NavHostFragment.create(R.xml.nav_push_graph, args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        transaction.g(R.id.nav_host_fragment, navHostFragment);
        transaction.c();
    }
}
