/*
 * Moves a view so it sits at its recorded layout position plus the requested offsets; layoutTop
 * and layoutLeft must already hold the position from layout.
 */
package app.appbar;

import android.view.View;

import e1.o_2;
import e1.s_2;

import java.util.WeakHashMap;

public class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        // Example: layoutTop 100, offsetTop -30, current top 90: the shift is -30 - (-10) = -20,
        // leaving the top at 70.
        int targetTop = this.offsetTop - (this.view.getTop() - this.layoutTop);

        WeakHashMap<View, s_2> map = o_2.a;
        this.view.offsetTopAndBottom(targetTop);

        int targetLeft = this.offsetLeft - (this.view.getLeft() - this.layoutLeft);
        this.view.offsetLeftAndRight(targetLeft);

    }
}
