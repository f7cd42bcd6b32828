/*
 * Relays Android lifecycle events to registered listeners: ON_STOP calls onInactive on each
 * listener, and ON_START calls onActive, but only once a stop has moved the state from STARTED to
 * OBSERVING. The state never returns to STARTED, so the first foreground start is silent and every
 * later one notifies.
 */
package com.norrebex.mobile.detection.agent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import agent.runtime.AppStateMonitor;

import clf.ObserverState;

import java.util.ArrayList;
import java.util.List;

public final class AgentLifecycleObserver implements AppStateMonitor {
    /**
     * Listeners are called in the order added; one added twice is called twice, and remove drops
     * only its first entry.
     */
    public final List<AppStateMonitor.Listener> listeners = new ArrayList<>();
    public ObserverState state = ObserverState.STARTED;

    @Override
    public void removeListener(AppStateMonitor.Listener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void addListener(AppStateMonitor.Listener listener) {
        this.listeners.add(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        // listeners hear of a return only after the app has been in the background
        if (this.state == ObserverState.OBSERVING) {
            for (AppStateMonitor.Listener listener : this.listeners) {
                listener.onActive();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onMoveToBackground() {
        // After the first stop the state stays OBSERVING, so later stops change nothing but still
        // notify every listener.
        if (this.state != ObserverState.OBSERVING) {
            this.state = ObserverState.OBSERVING;
        }
        for (AppStateMonitor.Listener listener : this.listeners) {
            listener.onInactive();
        }
    }
}
