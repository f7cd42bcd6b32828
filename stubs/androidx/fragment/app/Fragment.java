// Stand-in for androidx.fragment (an AAR-only library): a piece of a screen with its own view
// and lifecycle, moved through its states by the FragmentManager that holds it. The app calls
// some members by their shortened names (O, a0, i(), h0(), ...); those forward to the real ones,
// so a screen may override either name and is called either way.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {

    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    /** The arguments. */
    public Bundle f_4;
    /** The FragmentManager holding this fragment, null when not added. */
    public FragmentManager W;
    /** The activity hosting this fragment, null when not added. */
    public FragmentActivity Z;

    int state = INITIALIZING;
    int containerId;
    String tag;
    boolean detached;
    Fragment parent;
    View view;
    FragmentManager childManager;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private ViewLifecycle viewLifecycle;
    private final ViewModelStore viewModelStore = new ViewModelStore();

    public Fragment() {
    }

    // ---- Lifecycle callbacks; each shortened name is reached through the real one.

    public void onAttach(Context context) {
        L(context);
    }

    public void L(Context context) {
    }

    public void onInflate(Context context, android.util.AttributeSet attrs, Bundle savedInstanceState) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return O(inflater, container, savedInstanceState);
    }

    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        a0(view, savedInstanceState);
    }

    public void a0(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        J(savedInstanceState);
    }

    public void J(Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        b0(savedInstanceState);
    }

    public void b0(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        W();
    }

    public void W() {
    }

    public void onPause() {
        U();
    }

    public void U() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroyView() {
        Q();
    }

    public void Q() {
    }

    public void onDestroy() {
        P();
    }

    public void P() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // ---- Accessors.

    public void setArguments(Bundle args) {
        f_4 = args;
    }

    public final Bundle getArguments() {
        return f_4;
    }

    public final FragmentActivity getActivity() {
        return Z;
    }

    public final FragmentActivity i() {
        return getActivity();
    }

    public final FragmentActivity requireActivity() {
        if (Z == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return Z;
    }

    public final FragmentActivity g0() {
        return requireActivity();
    }

    public final FragmentActivity A0() {
        return requireActivity();
    }

    public Context getContext() {
        return Z;
    }

    public final Context m() {
        return getContext();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public final Context h0() {
        return requireContext();
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        return view;
    }

    public final View i0() {
        return requireView();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final String D(int resId) {
        return getString(resId);
    }

    public final int getId() {
        return containerId;
    }

    public final String getTag() {
        return tag;
    }

    public final boolean isAdded() {
        return W != null;
    }

    public final boolean F() {
        return isAdded();
    }

    public final Fragment getParentFragment() {
        return parent;
    }

    public final FragmentManager getParentFragmentManager() {
        if (W == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return W;
    }

    public final FragmentManager l() {
        return getParentFragmentManager();
    }

    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) childManager = new FragmentManager(Z, this);
        return childManager;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public final void r0(Intent intent) {
        startActivity(intent);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return viewLifecycle;
    }

    public final LifecycleOwner E() {
        return getViewLifecycleOwner();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    // ---- State changes, driven by FragmentManager.

    /** The inflater the view is made with; a dialog fragment makes its dialog here. */
    LayoutInflater performGetLayoutInflater() {
        return getLayoutInflater();
    }

    void performCreate(FragmentManager manager) {
        W = manager;
        Z = manager.activity;
        parent = manager.parent;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) lifecycle = new LifecycleRegistry(this);
        onAttach(Z);
        onCreate(null);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    void performCreateView(ViewGroup container) {
        viewLifecycle = new ViewLifecycle();
        view = onCreateView(performGetLayoutInflater(), container, null);
        if (view == null) {
            viewLifecycle = null;
        } else {
            viewLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            attachView(container);
            onViewCreated(view, null);
        }
        onActivityCreated(null);
        if (view != null) onViewStateRestored(null);
    }

    /** Puts the new view in its container. */
    void attachView(ViewGroup container) {
        if (container != null && view.getParent() == null) container.addView(view);
    }

    void performStart() {
        onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (viewLifecycle != null) viewLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    void performResume() {
        onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (viewLifecycle != null) viewLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    void performPause() {
        if (viewLifecycle != null) viewLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onPause();
    }

    void performStop() {
        if (viewLifecycle != null) viewLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onStop();
    }

    void performDestroyView() {
        if (viewLifecycle != null) viewLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        viewLifecycle = null;
    }

    void performDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        onDetach();
        viewModelStore.clear();
        W = null;
        Z = null;
    }

    /** The lifecycle of the fragment's view, from onViewCreated to onDestroyView. */
    private static final class ViewLifecycle implements LifecycleOwner {

        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

}
