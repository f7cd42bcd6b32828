package app.appbar;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import e1.k_2;
import e1.o_2;
import e1.s_2;
import e1.w_2;

import java.util.Objects;
import java.util.WeakHashMap;

public class AppBarInsetsListener implements k_2 {
    public final AppBarLayout appBar;

    public AppBarInsetsListener(AppBarLayout appBar) {
        this.appBar = appBar;
    }

    @Override
    public w_2 a(View v, w_2 insets) {
        WeakHashMap<View, s_2> sViewPropertyAnimatorCompatMap = o_2.a;

        // This will be true when window fitting is enabled
        w_2 newInsets = appBar.getFitsSystemWindows() ? insets : null;
        // Recomputes and relayouts only when the insets actually changed, not on every dispatch.
        if (!Objects.equals(appBar.L, newInsets)) {
            appBar.L = newInsets;
            appBar.f();
            appBar.requestLayout();
        }
        // We return the insets unchanged since we are letting other views use the information
        return insets;
    }
}
