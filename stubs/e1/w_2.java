// Stand-in for androidx.core's WindowInsetsCompat (renamed; androidx.core is AAR-only): the system window
// insets of the framework's WindowInsets.
package e1;

import android.view.WindowInsets;

import java.util.Objects;

public final class w_2 {
    public final WindowInsets insets;

    public w_2(WindowInsets insets) {
        this.insets = insets;
    }

    // getSystemWindowInsetBottom
    public int a() {
        return insets.getSystemWindowInsetBottom();
    }

    // getSystemWindowInsetLeft
    public int b() {
        return insets.getSystemWindowInsetLeft();
    }

    // getSystemWindowInsetRight
    public int c() {
        return insets.getSystemWindowInsetRight();
    }

    // getSystemWindowInsetTop
    public int d() {
        return insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof w_2 && Objects.equals(insets, ((w_2) o).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }
}
