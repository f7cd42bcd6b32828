// Stand-in for androidx.lifecycle (an AAR-only library): something that keeps view models.
package androidx.lifecycle;

public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
