package agent.runtime;

/**
 * Listeners are told when the app becomes active or inactive.
 */
public  interface AppStateMonitor extends androidx.lifecycle.LifecycleObserver {

    public  interface Listener {
        void onActive();
        void onInactive();
    }


 public void addListener(Listener ctx);
 public void removeListener(Listener ctx);
}
