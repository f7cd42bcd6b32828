// Stand-in for Material's MaterialShapeDrawable (renamed; Material is AAR-only): a background whose
// elevation follows the app bar.
package b7;

import android.graphics.drawable.ColorDrawable;

public class f_2 extends ColorDrawable {
    public float elevation;

    // setElevation
    public void o(float elevation) {
        if (this.elevation != elevation) {
            this.elevation = elevation;
            invalidateSelf();
        }
    }
}
