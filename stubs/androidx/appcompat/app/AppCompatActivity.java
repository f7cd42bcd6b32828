// Stand-in for androidx.appcompat (an AAR-only library): a FragmentActivity with a toolbar used as
// its action bar.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    private AppCompatDelegate delegate;

    public AppCompatDelegate getDelegate() {
        if (delegate == null) delegate = new AppCompatDelegate();
        return delegate;
    }

    /** The shortened name of getDelegate. */
    public AppCompatDelegate s() {
        return getDelegate();
    }

}
