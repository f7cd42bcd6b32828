// Stand-in for androidx.core's ViewCompat (renamed; androidx.core is AAR-only): its map of view animators.
package e1;

import android.view.View;

import java.util.WeakHashMap;

public final class o_2 {
    // the view property animators, by view
    public static final WeakHashMap<View, s_2> a = new WeakHashMap<>();

    private o_2() {
    }
}
