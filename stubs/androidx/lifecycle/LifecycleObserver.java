// Stand-in for androidx.lifecycle (an AAR-only library): marker for lifecycle observers.
package androidx.lifecycle;

public interface LifecycleObserver {
}
