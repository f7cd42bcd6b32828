// Stand-in for androidx.lifecycle (an AAR-only library): state that outlives a screen's views.
package androidx.lifecycle;

public abstract class ViewModel {

    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
