// Stand-in for androidx.core's ViewPropertyAnimatorCompat (renamed; androidx.core is AAR-only): the
// framework animator of one view.
package e1;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class s_2 {
    public final ViewPropertyAnimator animator;

    public s_2(View view) {
        this.animator = view.animate();
    }
}
