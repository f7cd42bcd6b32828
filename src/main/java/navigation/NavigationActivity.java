package navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import ch.bps.access.AccessActivity;
import ch.bps.access.R;
import ch.bps.access.push.model.PushItem;

import java.util.ArrayList;
import java.util.List;

/**
 * An authorisation asked for by another app through a link (TaskDispatcher): the request is shown
 * and answered on the push detail screen, as if it had come by push.
 */
public class NavigationActivity extends AccessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            PushItem pushItem = new PushItem();
            pushItem.idRichiestaAutenticazione = intent.getStringExtra("idTransazione");
            pushItem.idToken = intent.getStringExtra("instanceId");
            // The link's parametroFirma values, in their order; missing ones are left out.
            List<String> parameters = new ArrayList<>();
            for (String key : new String[]{"param1", "param2"}) {
                String value = intent.getStringExtra(key);
                if (value != null) {
                    parameters.add(value);
                }
            }
            pushItem.listaParametriCifrati = parameters;
            Bundle args = new Bundle();
            args.putParcelable("pushItem", pushItem);
            NavHostFragment navHostFragment = NavHostFragment.create(R.xml.nav_push_graph, args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.nav_host_fragment, navHostFragment);
            transaction.commit();
        }
    }

    /**
     * The outcome is closed: the calling app (its scheme in "hostApp") gets the code that authorised
     * the operation, as HomePageFragment answers an OTP request.
     */
    @Override
    public void finish() {
        String otp = getIntent().getStringExtra("otp");
        if (otp != null) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("hostApp") + "://response?otp=" + otp)));
            } catch (ActivityNotFoundException e) {
                // No installed app handles the calling app's scheme: the screen still closes.
            }
        }
        super.finish();
    }
}
