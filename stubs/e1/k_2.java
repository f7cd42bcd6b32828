// Stand-in for androidx.core's OnApplyWindowInsetsListener (renamed; androidx.core is AAR-only).
package e1;

import android.view.View;

public interface k_2 {
    // onApplyWindowInsets
    w_2 a(View view, w_2 insets);
}
