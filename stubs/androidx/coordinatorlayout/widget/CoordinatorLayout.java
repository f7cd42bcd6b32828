// Stand-in for androidx.coordinatorlayout (an AAR-only library): a FrameLayout that coordinates its children.
// A child's Behavior may measure, lay out and take the touches of its child; members the app's code calls
// keep their renamed letters.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import e1.w_2;

import java.util.ArrayList;
import java.util.List;

public class CoordinatorLayout extends FrameLayout {

    private w_2 lastInsets;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** What a child does inside a CoordinatorLayout. */
    public static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        // onMeasureChild
        public boolean i(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
            return false;
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }

        // onInterceptTouchEvent
        public boolean g(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }

        // onTouchEvent
        public boolean r(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        // the behavior
        public Behavior a;
        // the gravity the child is laid out with
        public int c;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_gravity});
            c = array.getInt(0, Gravity.NO_GRAVITY);
            array.recycle();
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    // getDependencies: the other children that the child's behavior depends on
    public List<View> e(View child) {
        List<View> dependencies = new ArrayList<>();
        Behavior behavior = ((LayoutParams) child.getLayoutParams()).a;
        for (int index = 0; index < getChildCount(); index++) {
            View other = getChildAt(index);
            if (other != child && behavior != null && behavior.layoutDependsOn(this, child, other)) {
                dependencies.add(other);
            }
        }
        return dependencies;
    }

    // isPointInChildBounds
    public boolean p(View child, int x, int y) {
        Rect bounds = new Rect();
        child.getHitRect(bounds);
        return bounds.contains(x, y);
    }

    // onLayoutChild: within the padding and margins, by the child's gravity
    public void r(View child, int layoutDirection) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect parentRect = new Rect(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
                getWidth() - getPaddingRight() - lp.rightMargin, getHeight() - getPaddingBottom() - lp.bottomMargin);
        Rect out = new Rect();
        int gravity = lp.c != Gravity.NO_GRAVITY ? lp.c : Gravity.TOP | Gravity.START;
        Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), parentRect, out, layoutDirection);
        child.layout(out.left, out.top, out.right, out.bottom);
    }

    // onMeasureChild
    public void s(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    public w_2 getLastWindowInsets() {
        return lastInsets;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        lastInsets = new w_2(insets);
        return super.onApplyWindowInsets(insets);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).a;
            if (behavior != null) {
                behavior.i(this, child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).a;
            if (behavior == null || !behavior.onLayoutChild(this, child, getLayoutDirection())) {
                r(child, getLayoutDirection());
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        for (int index = getChildCount() - 1; index >= 0; index--) {
            View child = getChildAt(index);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).a;
            if (behavior != null && behavior.g(this, child, ev)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        for (int index = getChildCount() - 1; index >= 0; index--) {
            View child = getChildAt(index);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).a;
            handled |= behavior != null && behavior.r(this, child, ev);
        }
        return handled || super.onTouchEvent(ev);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
