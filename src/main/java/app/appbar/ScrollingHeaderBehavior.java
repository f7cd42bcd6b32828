/*
 * Sizes and places a scrolling view beneath an AppBarLayout header in a CoordinatorLayout. i gives
 * a match- or wrap-height child the available height plus the header's scroll range minus the
 * header's measured height. layoutChild sets the child under the header's bottom, applies gravity,
 * and shifts it up by getChildOffset, which scales maxOffset by how far the header has scrolled.
 * The header is found by casting this to AppBarLayout.ScrollingViewBehavior.
 */
package app.appbar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import e1.o_2;
import e1.s_2;
import e1.w_2;

import java.util.List;
import java.util.WeakHashMap;

public abstract class ScrollingHeaderBehavior extends ViewOffsetBehavior<View> {
    /**
     * Upper limit for the upward shift from getChildOffset; 0 turns the shift off.
     */
    public int maxOffset;
    /**
     * Gap between the child's laid-out top and the header bottom from the last layout, 0 when no
     * header is found.
     */
    public int offsetDelta;
    /**
     * Both rects are reused by every layoutChild call instead of being allocated per pass.
     */
    public final Rect tmpRect;
    public final Rect resultRect;

    public ScrollingHeaderBehavior() {
        this.tmpRect = new Rect();
        this.resultRect = new Rect();
        this.offsetDelta = 0;
    }

    public ScrollingHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tmpRect = new Rect();
        this.resultRect = new Rect();
        this.offsetDelta = 0;
    }

    @Override
    public boolean i(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int childLpHeight = child.getLayoutParams().height;
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are measured here; fixed heights
        // fall through to return false.
        if (childLpHeight == -1 || childLpHeight == -2) {
            List<View> dependencies = parent.e(child);
            AppBarLayout header = ((AppBarLayout.ScrollingViewBehavior) this).w(dependencies);
            if (header != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A size of 0 comes from an unspecified spec, so the parent's current height is
                // used instead.
                if (availableHeight > 0) {
                    WeakHashMap<View, s_2> map = o_2.a;
                    if (header.getFitsSystemWindows()) {
                        w_2 insets = parent.getLastWindowInsets();
                        if (insets != null) {
                            // When the header fits system windows, two inset values are added back
                            // to the available height.
                            availableHeight += insets.d();
                            availableHeight += insets.a();
                        }
                    }
                } else {
                    availableHeight = parent.getHeight();
                }

                // Example: available 1000, scroll range 150 and header height 200 give 950.
                int height = availableHeight + header.getTotalScrollRange() - header.getMeasuredHeight();
                // Integer.MIN_VALUE equals MeasureSpec.AT_MOST, so a wrap-height child gets 950 as
                // a maximum and a match-height child gets it exactly.
                int heightMeasureSpec = childLpHeight == -1 ? View.MeasureSpec.EXACTLY : Integer.MIN_VALUE;
                parent.s(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(height, heightMeasureSpec), heightUsed);
                // Returning true tells the parent this child is already measured.
                return true;
            }
        }

        return false;
    }

    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        List<View> dependencies = parent.e(child);
        AppBarLayout header = ((AppBarLayout.ScrollingViewBehavior) this).w(dependencies);
        int absolute;
        if (header != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect frame = this.tmpRect;
            // The frame starts at the header bottom plus the top margin; its height works out to
            // the parent height minus bottom padding and both vertical margins.
            frame.set(parent.getPaddingLeft() + lp.leftMargin, header.getBottom() + lp.topMargin, parent.getWidth() - parent.getPaddingRight() - lp.rightMargin, parent.getHeight() + header.getBottom() - parent.getPaddingBottom() - lp.bottomMargin);

            w_2 insets = parent.getLastWindowInsets();
            if (insets != null) {
                WeakHashMap<View, s_2> map = o_2.a;
                if (parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {

                    frame.left += insets.b();
                    frame.right -= insets.c();
                }
            }

            Rect resultRect = this.resultRect;
            int layoutGravity = lp.c;
            // 8388659 is Gravity.START | Gravity.TOP, used when the layout params set no gravity.
            int gravity = layoutGravity != 0 ? layoutGravity : 8388659;
            Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), frame, resultRect, layoutDirection);
            absolute = this.getChildOffset(header);
            // The gravity result is moved up by getChildOffset.
            child.layout(resultRect.left, resultRect.top - absolute, resultRect.right, resultRect.bottom - absolute);
            // Records the top margin plus any gravity shift, measured before the offset is
            // subtracted.
            this.offsetDelta = resultRect.top - header.getBottom();
        } else {
            // Without a header the parent's own layout is used.
            parent.r(child, layoutDirection);
            this.offsetDelta = 0;
        }

    }

    public final int getChildOffset(View child) {
        // The ratio is 1 with the header fully expanded and falls toward 0 as it scrolls.
        if (this.maxOffset != 0) {
            float absIdleRatio = 0.0F;
            if (child instanceof AppBarLayout) {
                AppBarLayout layout = (AppBarLayout) child;
                int totalScrollRange = layout.getTotalScrollRange();
                int downPreScrollRange = layout.getDownNestedPreScrollRange();
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layout.getLayoutParams()).a;
                int currentOffset;
                if (behavior instanceof AppBarLayout.BaseBehavior) {
                    currentOffset = ((AppBarLayout.BaseBehavior) behavior).v();
                } else {
                    currentOffset = 0;
                }

                // Computed only when there is no down pre-scroll range or the header still has
                // more than that range left to scroll.
                if (downPreScrollRange == 0 || totalScrollRange + currentOffset > downPreScrollRange) {
                    int range = totalScrollRange - downPreScrollRange;
                    if (range != 0) {
                        // Example: total range 200, no pre-scroll range and current offset -50
                        // give 1 - 50/200 = 0.75; with maxOffset 40 the shift is 30.
                        absIdleRatio = 1.0F + currentOffset / (float) range;
                    }
                }
            }

            // The scaled value is passed with the bounds 0 and maxOffset to d.d_2.m.
            return d.d_2.m((int) ((float) this.maxOffset * absIdleRatio), 0, this.maxOffset);
        }

        return 0;
    }
}
