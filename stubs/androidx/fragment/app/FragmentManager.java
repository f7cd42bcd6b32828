// Stand-in for androidx.fragment (an AAR-only library): holds the fragments of an activity (or
// of a parent fragment) and moves each one to the state of its host, creating, attaching,
// showing and removing their views.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    final FragmentActivity activity;
    final Fragment parent;
    private final List<Fragment> added = new ArrayList<>();
    private int hostState = Fragment.INITIALIZING;
    private boolean stateSaved;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : added) {
            if (tag != null && tag.equals(fragment.tag)) return fragment;
        }
        return null;
    }

    /** The shortened name of findFragmentByTag. */
    public Fragment I(String tag) {
        return findFragmentByTag(tag);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    /** The shortened name of isStateSaved. */
    public boolean S() {
        return isStateSaved();
    }

    // ---- Used by transactions.

    void add(Fragment fragment, int containerId, String tag) {
        if (added.contains(fragment)) return;
        fragment.containerId = containerId;
        if (tag != null) fragment.tag = tag;
        fragment.detached = false;
        added.add(fragment);
        moveToState(fragment, hostState);
    }

    void remove(Fragment fragment) {
        if (!added.remove(fragment)) return;
        moveToState(fragment, Fragment.INITIALIZING);
    }

    void replace(Fragment fragment, int containerId, String tag) {
        for (Fragment old : new ArrayList<>(added)) {
            if (old.containerId == containerId && old != fragment) remove(old);
        }
        add(fragment, containerId, tag);
    }

    /** Keeps the fragment but destroys its view. */
    void detach(Fragment fragment) {
        fragment.detached = true;
        moveToState(fragment, Math.min(hostState, Fragment.CREATED));
    }

    void attach(Fragment fragment) {
        fragment.detached = false;
        moveToState(fragment, hostState);
    }

    // ---- Driven by the host.

    void dispatchState(int state) {
        hostState = state;
        if (state >= Fragment.STARTED) stateSaved = false;
        for (Fragment fragment : new ArrayList<>(added)) {
            moveToState(fragment, fragment.detached ? Math.min(state, Fragment.CREATED) : state);
        }
    }

    void dispatchDestroy() {
        stateSaved = true;
        dispatchState(Fragment.INITIALIZING);
        added.clear();
    }

    void noteStateSaved() {
        stateSaved = true;
    }

    private ViewGroup container(int containerId) {
        if (containerId == 0) return null;
        View root = parent != null ? parent.getView() : activity.getWindow().getDecorView();
        View found = root == null ? null : root.findViewById(containerId);
        if (found == null) throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId) + " for fragment");
        return (ViewGroup) found;
    }

    void moveToState(Fragment fragment, int target) {
        while (fragment.state < target) {
            switch (fragment.state) {
                case Fragment.INITIALIZING:
                    fragment.performCreate(this);
                    break;
                case Fragment.CREATED:
                    fragment.performCreateView(container(fragment.containerId));
                    break;
                case Fragment.VIEW_CREATED:
                    fragment.performStart();
                    break;
                default:
                    fragment.performResume();
                    break;
            }
            fragment.state++;
            if (fragment.childManager != null) fragment.childManager.dispatchState(fragment.state);
        }
        while (fragment.state > target) {
            if (fragment.childManager != null) {
                if (fragment.state == Fragment.CREATED) fragment.childManager.dispatchDestroy();
                else fragment.childManager.dispatchState(fragment.state - 1);
            }
            switch (fragment.state) {
                case Fragment.RESUMED:
                    fragment.performPause();
                    break;
                case Fragment.STARTED:
                    fragment.performStop();
                    break;
                case Fragment.VIEW_CREATED:
                    fragment.performDestroyView();
                    break;
                default:
                    fragment.performDestroy();
                    break;
            }
            fragment.state--;
        }
    }
}
