/*
 * Tracks whether the lifecycle observer has just started or has seen the app go to the background.
 */
package clf;

public enum ObserverState {
    STARTED,
    OBSERVING;
}
