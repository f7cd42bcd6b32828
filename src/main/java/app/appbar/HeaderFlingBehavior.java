/*
 * Turns vertical drags on a header into offset changes and, on release, hands the measured
 * velocity to an OverScroller whose fling FlingRunnable replays frame by frame. g watches the
 * event stream and returns true to claim a gesture: on down it records the pointer, starts a
 * VelocityTracker and halts a running fling, and on a move beyond the touch slop it takes over. r
 * then turns moves into scrollBy calls and starts the fling on release. Subclasses supply v and y,
 * and the code casts itself to AppBarLayout.BaseBehavior and the view to AppBarLayout, so it only
 * runs in that pairing.
 */
package app.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import e1.o_2;
import e1.s_2;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public abstract class HeaderFlingBehavior<V extends View> extends ViewOffsetBehavior<V> {
    public OverScroller scroller;
    /**
     * True from a down that passed the checks in g until the next up or cancel; it gates move
     * interception in g and the handled result of r.
     */
    public boolean flinging;
    /**
     * -1 marks the slop as not yet read; g loads it from ViewConfiguration on its first call and
     * keeps it.
     */
    public int touchSlop;
    /**
     * -1 means no pointer is tracked; down, pointer-up, up and cancel update it.
     */
    public int activePointerId;
    public int lastY;
    public VelocityTracker velocityTracker;
    /**
     * Pending fling step posted on the child; a new release removes it first so two flings never
     * run at once.
     */
    public Runnable flingRunnable;

    public HeaderFlingBehavior() {
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    public HeaderFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    // current scroll offset of the header
    public abstract int v();

    /**
     * The move is turned into a target offset: with a current offset of -20 and a dy of 30, y
     * receives -50 together with the given bounds.
     */
    public final int scrollBy(final CoordinatorLayout parent, final V header, int dy, int minDy, int maxDy) {
        return this.y(parent, header, this.v() - dy, minDy, maxDy);
    }

    public int scrollTo(CoordinatorLayout parent, V header, int newOffset) {
        // Passes the full int range as bounds, so no limit is applied at this level.
        return this.y(parent, header, newOffset, -2147483648, Integer.MAX_VALUE);
    }

    public abstract int y(CoordinatorLayout parent, V header, int newOffset, int minOffset, int maxOffset);

    @Override
    public boolean g(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // Action 2 is ACTION_MOVE; claiming only happens once a down has set flinging and a
        // pointer id.
        int action = ev.getActionMasked();
        if (action == 2 && flinging) {
            if (this.activePointerId == -1) {
                return false;
            }

            int activePointerIndex = ev.findPointerIndex(this.activePointerId);
            if (activePointerIndex == -1) {
                return false;
            }

            int y = (int) ev.getY(activePointerIndex);
            // Claims the gesture once the pointer has moved past the slop: with lastY 100 and a
            // slop of 8, a y of 110 (distance 10) intercepts while 105 does not.
            if (Math.abs(y - this.lastY) > this.touchSlop) {
                this.lastY = y;
                return true;
            }
        }

        // Action 0 is ACTION_DOWN, which starts every new gesture from a cleared pointer id.
        if (ev.getActionMasked() == 0) {
            this.activePointerId = -1;
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // Requires the subclass to be AppBarLayout.BaseBehavior; any other subclass fails with
            // ClassCastException here.
            AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) this;
            // dragging is allowed unless the tracked scrolling child can still scroll up
            WeakReference scrollingChildRef = behavior.p;
            boolean canDrag;
            if (scrollingChildRef != null) {
                View scrollingChild = (View) scrollingChildRef.get();
                canDrag = scrollingChild != null && scrollingChild.isShown() && !scrollingChild.canScrollVertically(-1);
            } else {
                canDrag = true;
            }
            boolean isOverChild = false;
            if (canDrag) {
                isOverChild = parent.p(child, x, y);
            }

            flinging = isOverChild;
            if (flinging) {
                lastY = y;
                activePointerId = ev.getPointerId(0);
                if (velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }

                // A down during a running fling stops it and returns true at once, skipping the
                // velocity tracker for this event.
                if (this.scroller != null && !this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }

        // Feeding every event seen here lets the velocity read on release cover the whole gesture.
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
        }

        return false;
    }

    @Override
    public boolean r(CoordinatorLayout parent, V child, MotionEvent ev) {
        int action = ev.getActionMasked();
        boolean isScrolling = false;
        boolean handled = true;
        int pointerIndex;
        AppBarLayout header;
        // Actions handled: 1 ACTION_UP, 2 ACTION_MOVE, 3 ACTION_CANCEL and 6 ACTION_POINTER_UP;
        // others only reach the tracker.
        if (action != 1) {
            if (action != 2) {
                if (action != 3) {
                    if (action == 6) {
                        pointerIndex = ev.getActionIndex();
                        byte newPointerIndex = 0;
                        // When the lifted pointer sits at index 0, tracking moves to index 1,
                        // otherwise to index 0, and lastY is reset so the next move measures from
                        // the new pointer.
                        if (pointerIndex == 0) {
                            newPointerIndex = 1;
                        }

                        this.activePointerId = ev.getPointerId(newPointerIndex);
                        // Adding 0.5 before the int cast rounds positive coordinates to the
                        // nearest pixel.
                        this.lastY = (int) (ev.getY(newPointerIndex) + 0.5F);
                    }
                } else {
                    /*
                     * Cancelling drag, do not fling
                     */
                    flinging = false;
                    this.activePointerId = -1;
                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                }
            } else {
                pointerIndex = ev.findPointerIndex(this.activePointerId);
                if (pointerIndex == -1) {
                    return false;
                }

                int y = (int) ev.getY(pointerIndex);
                // A finger moving up gives a positive dy: lastY 500 and y 470 yield dy 30.
                int dy = this.lastY - y;
                lastY = y;
                header = (AppBarLayout) child;
                // Limits are minus the header's down nested scroll range and 0.
                scrollBy(parent, child, dy, -header.getDownNestedScrollRange(), 0);
            }
        } else {
            /*
             * Finger raised, handle fling
             */
            if (this.velocityTracker != null) {
                this.velocityTracker.addMovement(ev);
                // Units of 1000 give the velocity in pixels per second.
                this.velocityTracker.computeCurrentVelocity(1000);
                float yVel = this.velocityTracker.getYVelocity(this.activePointerId);
                header = (AppBarLayout) child;
                int minOffset = -header.getTotalScrollRange();
                if (this.flingRunnable != null) {
                    child.removeCallbacks(this.flingRunnable);
                    this.flingRunnable = null;
                }

                if (this.scroller == null) {
                    this.scroller = new OverScroller(child.getContext());
                }

                // The fling starts at the current top offset and is held between -totalScrollRange
                // and 0; with a range of 200 it stays within -200..0.
                this.scroller.fling(0, this.getTopAndBottomOffset(), 0, Math.round(yVel), 0, 0, minOffset, 0);
                // While the scroller still reports motion, the runnable is posted for the next
                // animation frame; a fling that ends at once is finished right here through the
                // same calls FlingRunnable makes at its end.
                if (this.scroller.computeScrollOffset()) {
                    this.flingRunnable = new FlingRunnable(parent, child);
                    WeakHashMap<View, s_2> map = o_2.a;
                    child.postOnAnimation(this.flingRunnable);
                } else {
                    ((AppBarLayout.BaseBehavior) this).D(parent, header);
                    if (header.O) {
                        header.c(header.d(((AppBarLayout.BaseBehavior) this).B(parent)));
                    }
                }
                // Marks the release as consumed even when no fling frames are posted.
                isScrolling = true;
            }

            // Tracking state is reset on every up, with or without a tracker.
            this.flinging = false;
            this.activePointerId = -1;
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }

        // After an up the tracker is already null, so only other actions are recorded here.
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
        }

        // Returns false unless a drag is active or a fling was just started.
        if (!this.flinging && !isScrolling) {
            handled = false;
        }

        return handled;
    }

    /**
     * One fling step per animation frame, driven by the behavior's shared scroller.
     */
    public class FlingRunnable implements Runnable {
        public final CoordinatorLayout parent;
        public final V view;

        public FlingRunnable(CoordinatorLayout parent, V view) {
            this.parent = parent;
            this.view = view;
        }

        @Override
        public void run() {
            // Does nothing when the scroller has been cleared or the view is null.
            if (this.view != null && HeaderFlingBehavior.this.scroller != null) {
                if (HeaderFlingBehavior.this.scroller.computeScrollOffset()) {
                    // Moves the header to the scroller's current y and posts itself again until
                    // the fling finishes.
                    HeaderFlingBehavior.this.scrollTo(this.parent, this.view, HeaderFlingBehavior.this.scroller.getCurrY());
                    this.view.postOnAnimation(this);
                } else {
                    // On completion runs the same finishing calls as an immediate fling end in r.
                    AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) HeaderFlingBehavior.this;
                    AppBarLayout appBar = (AppBarLayout) this.view;
                    behavior.D(this.parent, appBar);
                    if (appBar.O) {
                        appBar.c(appBar.d(behavior.B(this.parent)));
                    }
                }
            }

        }
    }
}
