// Stand-in for androidx.navigation (an AAR-only library): one destination of a navigation graph
// (a fragment screen or a nested graph), read from res/navigation.
package androidx.navigation;

import android.os.Bundle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class NavDestination {

    /** The destination's id. */
    public int c;
    String className;
    NavDestination parent;
    final Map<Integer, NavAction> actions = new HashMap<>();
    final Bundle defaultArguments = new Bundle();
    // Only for graphs.
    int startDestination;
    final Map<Integer, NavDestination> children = new LinkedHashMap<>();

    public final int getId() {
        return c;
    }

    boolean isGraph() {
        return className == null;
    }

    /** The action with this id here or on an enclosing graph. */
    NavAction findAction(int id) {
        for (NavDestination d = this; d != null; d = d.parent) {
            NavAction action = d.actions.get(id);
            if (action != null) return action;
        }
        return null;
    }

    /** This destination or one below it (when a graph) with the given id. */
    NavDestination findNode(int id) {
        if (c == id) return this;
        for (NavDestination child : children.values()) {
            NavDestination found = child.findNode(id);
            if (found != null) return found;
        }
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(c) + ")" + (className != null ? " class=" + className : "");
    }

    /** An action of a destination: where it goes and what it pops first. */
    static final class NavAction {
        int destination;
        int popUpTo;
        boolean popUpToInclusive;
        final Bundle defaultArguments = new Bundle();
    }
}
