// Stand-in for androidx.lifecycle (an AAR-only library): something that has a lifecycle.
package androidx.lifecycle;

public interface LifecycleOwner {

    Lifecycle getLifecycle();
}
