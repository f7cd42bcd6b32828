// Stand-in for androidx.navigation (an AAR-only library): finds the NavController of a view.
package androidx.navigation;

import android.view.View;

public final class Navigation {

    private Navigation() {
    }

    /** The controller of the nearest NavHostFragment view holding this view. */
    public static NavController findNavController(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).getTag() instanceof NavController) return (NavController) ((View) v).getTag();
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
