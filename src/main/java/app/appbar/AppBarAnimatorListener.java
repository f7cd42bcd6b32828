/*
 * Relays every ValueAnimator frame to offsetUpdater by passing the current animated value to its o
 * method; the animator must produce Float values or the cast throws.
 */
package app.appbar;

import android.animation.ValueAnimator;

import b7.f_2;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final f_2 offsetUpdater;

    public AppBarAnimatorListener(AppBarLayout view, f_2 offsetUpdater) {
        this.offsetUpdater = offsetUpdater;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        offsetUpdater.o((Float) animation.getAnimatedValue());

    }
}
