// Stand-in for Material Components (an AAR-only library): the vertical bar at the top of a screen. Each
// child scrolls away with the content; members the app's code calls keep their renamed letters.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.appbar.HeaderFlingBehavior;
import app.appbar.ScrollingHeaderBehavior;

import e1.w_2;

import java.lang.ref.WeakReference;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    // the last window insets
    public w_2 L;
    // liftOnScroll
    public boolean O;
    private boolean lifted;
    private int totalScrollRange = -1;

    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // invalidateScrollRanges
    public void f() {
        totalScrollRange = -1;
    }

    public int getTotalScrollRange() {
        if (totalScrollRange < 0) {
            int range = 0;
            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                range += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
            int topInset = L != null ? L.d() : 0;
            totalScrollRange = Math.max(0, range - topInset);
        }
        return totalScrollRange;
    }

    // No child enters before the content scrolls back (no enterAlways flags), so nothing pre-scrolls.
    public int getDownNestedPreScrollRange() {
        return 0;
    }

    public int getDownNestedScrollRange() {
        return getTotalScrollRange();
    }

    // shouldLift: the content under the bar is scrolled
    public boolean d(View target) {
        return target != null && target.canScrollVertically(-1);
    }

    // setLiftedState
    public boolean c(boolean lifted) {
        if (this.lifted == lifted) {
            return false;
        }
        this.lifted = lifted;
        refreshDrawableState();
        return true;
    }

    public static class BaseBehavior<T extends AppBarLayout> extends HeaderFlingBehavior<T> {
        // the last nested scrolling child
        public WeakReference<View> p;
        private int offsetDelta;

        public BaseBehavior() {
        }

        public BaseBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        // getTopBottomOffsetForScrollingSibling
        @Override
        public int v() {
            return getTopAndBottomOffset() + offsetDelta;
        }

        // setHeaderTopBottomOffset: returns the part of the move that was consumed
        @Override
        public int y(CoordinatorLayout parent, T header, int newOffset, int minOffset, int maxOffset) {
            int current = v();
            if (minOffset == 0 || current < minOffset || current > maxOffset) {
                offsetDelta = 0;
                return 0;
            }
            newOffset = Math.max(minOffset, Math.min(newOffset, maxOffset));
            if (current == newOffset) {
                return 0;
            }
            setTopAndBottomOffset(newOffset);
            offsetDelta = 0;
            return current - newOffset;
        }

        // snapToChildIfNeeded: no child has the snap flag, so the offset stays where the fling left it
        public void D(CoordinatorLayout parent, T header) {
        }

        // findFirstScrollingChild
        public View B(CoordinatorLayout parent) {
            for (int index = 0; index < parent.getChildCount(); index++) {
                View child = parent.getChildAt(index);
                if (((CoordinatorLayout.LayoutParams) child.getLayoutParams()).a instanceof ScrollingViewBehavior) {
                    return child;
                }
            }
            return null;
        }
    }

    public static class ScrollingViewBehavior extends ScrollingHeaderBehavior {
        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }

        // findFirstDependency
        public AppBarLayout w(List<View> views) {
            for (View view : views) {
                if (view instanceof AppBarLayout) {
                    return (AppBarLayout) view;
                }
            }
            return null;
        }
    }
}
