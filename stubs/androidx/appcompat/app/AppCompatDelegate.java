// Stand-in for androidx.appcompat (an AAR-only library): keeps the toolbar that acts as the
// activity's action bar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class AppCompatDelegate {

    private Toolbar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        supportActionBar = toolbar;
    }

    /** The shortened name of setSupportActionBar. */
    public void x(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

}
