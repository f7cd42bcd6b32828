// Stand-in for androidx.fragment (an AAR-only library): a set of fragment changes applied
// together when committed.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransaction {

    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;
    static final int OP_DETACH = 6;
    static final int OP_ATTACH = 7;

    /** Enter, exit, pop-enter and pop-exit animations (not played here). */
    public int b, c, d, e;

    final List<Object[]> ops = new ArrayList<>();

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        f(containerId, fragment, tag, OP_ADD);
        return this;
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        return add(containerId, fragment, null);
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        f(containerId, fragment, tag, OP_REPLACE);
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        return replace(containerId, fragment, null);
    }

    /** The shortened name of replace. */
    public FragmentTransaction g(int containerId, Fragment fragment) {
        return replace(containerId, fragment);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Object[] {OP_REMOVE, fragment, 0, null});
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        ops.add(new Object[] {OP_DETACH, fragment, 0, null});
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        ops.add(new Object[] {OP_ATTACH, fragment, 0, null});
        return this;
    }

    /** Adds one operation (add, replace, ...) on a fragment placed in a container. */
    public void f(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Object[] {op, fragment, containerId, tag});
    }

    public abstract int commit();

    public abstract int commitAllowingStateLoss();

    /** The shortened name of commit. */
    public int c() {
        return commit();
    }
}
