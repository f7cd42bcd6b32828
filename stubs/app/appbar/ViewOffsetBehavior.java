// Stand-in for Material's ViewOffsetBehavior (Material is AAR-only; the app's code names it in its own
// package): lays the child out, then moves it by an offset kept across layouts.
package app.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private ViewOffsetHelper viewOffsetHelper;
    private int tempTopBottomOffset;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        viewOffsetHelper.layoutTop = child.getTop();
        viewOffsetHelper.layoutLeft = child.getLeft();
        viewOffsetHelper.applyOffsets();
        if (tempTopBottomOffset != 0) {
            viewOffsetHelper.offsetTop = tempTopBottomOffset;
            viewOffsetHelper.applyOffsets();
            tempTopBottomOffset = 0;
        }
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.r(child, layoutDirection);
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (viewOffsetHelper == null) {
            tempTopBottomOffset = offset;
            return false;
        }
        if (viewOffsetHelper.offsetTop == offset) {
            return false;
        }
        viewOffsetHelper.offsetTop = offset;
        viewOffsetHelper.applyOffsets();
        return true;
    }

    public int getTopAndBottomOffset() {
        return viewOffsetHelper != null ? viewOffsetHelper.offsetTop : 0;
    }
}
