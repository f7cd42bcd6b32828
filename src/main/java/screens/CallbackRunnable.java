/*
 * Delivers a finished OTP result to a fragment listener: run logs the event on the AuthFragment,
 * then passes two strings to the listener. All six values are captured at construction and read
 * once in run.
 */
package screens;

import ch.bps.access.AuthFragment;
import ch.bps.common.BaseFragment;

import java.util.Objects;

public final class CallbackRunnable implements Runnable {

    public final AuthFragment activity;
    public final BaseFragment.Listener listener;
    public final String authentication;
    public final String pin;
    public final String currentTime;
    public final String timeFromServer;

    /**
     * ResultConsumer builds this with, in order, the skills string, the login string, the entered
     * text and the String the OTP chain emitted. So authentication holds skills, pin holds login,
     * currentTime holds the entered text and timeFromServer holds the result.
     */
    public CallbackRunnable(
            AuthFragment activity,
            BaseFragment.Listener listener,
            String authentication,
            String pin,
            String currentTime,
            String timeFromServer
    ) {
        this.activity = activity;
        this.listener = listener;
        this.authentication = authentication;
        this.pin = pin;
        this.currentTime = currentTime;
        this.timeFromServer = timeFromServer;
    }

    @Override
    public final void run() {
        AuthFragment activity = this.activity;
        BaseFragment.Listener listener = this.listener;
        String authentication = this.authentication;
        String pin = this.pin;
        String currentTime = this.currentTime;
        String timeFromServer = this.timeFromServer;
        int i = AuthFragment.DEFAULT_FLAG;
        // A null activity throws here first. A null listener makes run do nothing at all, the log
        // call included.
        Objects.requireNonNull(activity);
        if (listener != null) {
            activity.logOtpEvent(authentication, pin, false);
            listener.onMessageWithDetail(currentTime, timeFromServer);
        }
    }
}
