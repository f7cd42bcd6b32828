// Stand-in for androidx.navigation (an AAR-only library): one destination on the back stack,
// with its arguments and its own view models.
package androidx.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class NavBackStackEntry implements LifecycleOwner, ViewModelStoreOwner {

    /** The destination. */
    public final NavDestination b;
    private final Bundle arguments;
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    Fragment fragment;

    NavBackStackEntry(NavDestination destination, Bundle arguments) {
        this.b = destination;
        this.arguments = arguments;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public Bundle getArguments() {
        return arguments;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    void destroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        viewModelStore.clear();
    }
}
