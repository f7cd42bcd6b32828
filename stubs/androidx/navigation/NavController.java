// Stand-in for androidx.navigation (an AAR-only library): follows a navigation graph from
// res/navigation, showing each fragment destination in its NavHostFragment and keeping the back
// stack (graphs and destinations) with their arguments.
package androidx.navigation;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NavController {

    /** The back stack, oldest first. */
    public final ArrayDeque<NavBackStackEntry> h = new ArrayDeque<>();
    private final FragmentManager fragments;
    private final int containerId;
    private final Runnable onChange;
    private NavDestination graph;

    public NavController(FragmentManager fragments, int containerId, Runnable onChange) {
        this.fragments = fragments;
        this.containerId = containerId;
        this.onChange = onChange;
    }

    public void setGraph(Resources resources, int graphId, Bundle startArgs) {
        graph = parse(resources, graphId);
        enter(graph, startArgs);
        onChange.run();
    }

    public NavDestination getCurrentDestination() {
        return h.isEmpty() ? null : h.peekLast().b;
    }

    /** The shortened name of getCurrentDestination. */
    public NavDestination c() {
        return getCurrentDestination();
    }

    public NavBackStackEntry getBackStackEntry(int destinationId) {
        Iterator<NavBackStackEntry> it = h.descendingIterator();
        while (it.hasNext()) {
            NavBackStackEntry entry = it.next();
            if (entry.b.c == destinationId) return entry;
        }
        throw new IllegalArgumentException("No destination with ID " + destinationId
                + " is on the NavController's back stack. The current destination is " + getCurrentDestination());
    }

    public void navigate(int resId) {
        navigate(resId, null);
    }

    public void navigate(int resId, Bundle args) {
        NavDestination current = getCurrentDestination();
        NavDestination.NavAction action = current == null ? null : current.findAction(resId);
        int destinationId = resId;
        Bundle merged = new Bundle();
        if (action != null) {
            destinationId = action.destination;
            merged.putAll(action.defaultArguments);
            if (action.popUpTo != 0) popTo(action.popUpTo, action.popUpToInclusive);
        }
        NavDestination node = graph.findNode(destinationId);
        if (node == null) {
            throw new IllegalArgumentException("Navigation action/destination 0x" + Integer.toHexString(resId)
                    + " cannot be found from the current destination " + current);
        }
        if (args != null) merged.putAll(args);
        enter(node, merged);
        onChange.run();
    }

    /** The shortened name of navigate(int, Bundle). */
    public void d(int resId, Bundle args) {
        navigate(resId, args);
    }

    public void navigate(NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments());
    }

    /** The shortened name of navigate(NavDirections). */
    public void f(NavDirections directions) {
        navigate(directions);
    }

    public boolean navigateUp() {
        return popBackStack();
    }

    /** The shortened name of navigateUp. */
    public boolean g() {
        return navigateUp();
    }

    public boolean popBackStack() {
        List<NavBackStackEntry> screens = screens();
        if (screens.size() < 2) return false;
        return popBackStack(screens.get(screens.size() - 1).b.c, true);
    }

    public boolean popBackStack(int destinationId, boolean inclusive) {
        boolean popped = popTo(destinationId, inclusive);
        if (popped) {
            NavBackStackEntry top = lastScreen();
            if (top != null) fragments.beginTransaction().attach(top.fragment).commitAllowingStateLoss();
            onChange.run();
        }
        return popped;
    }

    /** The shortened name of popBackStack(int, boolean). */
    public boolean h(int destinationId, boolean inclusive) {
        return popBackStack(destinationId, inclusive);
    }

    private List<NavBackStackEntry> screens() {
        List<NavBackStackEntry> screens = new ArrayList<>();
        for (NavBackStackEntry entry : h) {
            if (entry.fragment != null) screens.add(entry);
        }
        return screens;
    }

    private NavBackStackEntry lastScreen() {
        List<NavBackStackEntry> screens = screens();
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    private boolean popTo(int destinationId, boolean inclusive) {
        boolean found = false;
        for (NavBackStackEntry entry : h) found |= entry.b.c == destinationId;
        if (!found) return false;
        while (!h.isEmpty()) {
            NavBackStackEntry top = h.peekLast();
            if (top.b.c == destinationId && !inclusive) break;
            h.removeLast();
            if (top.fragment != null) fragments.beginTransaction().remove(top.fragment).commitAllowingStateLoss();
            top.destroy();
            if (top.b.c == destinationId) break;
        }
        return true;
    }

    /** Pushes a destination; a graph is pushed with its start destination. */
    private void enter(NavDestination node, Bundle args) {
        Bundle arguments = new Bundle(node.defaultArguments);
        if (args != null) arguments.putAll(args);
        NavBackStackEntry entry = new NavBackStackEntry(node, arguments);
        if (node.isGraph()) {
            h.addLast(entry);
            enter(node.children.get(node.startDestination), args);
            return;
        }
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(node.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + node.className, e);
        }
        fragment.setArguments(arguments);
        entry.fragment = fragment;
        NavBackStackEntry previous = lastScreen();
        h.addLast(entry);
        if (previous != null) fragments.beginTransaction().detach(previous.fragment).commitAllowingStateLoss();
        fragments.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    // ---- Reading res/navigation.

    private static NavDestination parse(Resources resources, int graphId) {
        try (XmlResourceParser parser = resources.getXml(graphId)) {
            int event = parser.next();
            while (event != XmlPullParser.START_TAG) event = parser.next();
            return readDestination(resources, parser, null);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read navigation graph 0x" + Integer.toHexString(graphId), e);
        }
    }

    /** Reads the element the parser is on, with its children, up to its end tag. */
    private static NavDestination readDestination(Resources resources, XmlResourceParser parser, NavDestination parent) throws Exception {
        NavDestination destination;
        if ("include".equals(parser.getName())) {
            destination = parse(resources, attrRes(parser, "graph"));
        } else {
            destination = new NavDestination();
            destination.c = attrRes(parser, "id");
            if (!"navigation".equals(parser.getName())) destination.className = attr(parser, "name");
            destination.startDestination = attrRes(parser, "startDestination");
        }
        destination.parent = parent;
        int depth = parser.getDepth();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.END_TAG && parser.getDepth() == depth) break;
            if (event != XmlPullParser.START_TAG) continue;
            String name = parser.getName();
            if ("action".equals(name)) {
                NavDestination.NavAction action = new NavDestination.NavAction();
                action.destination = attrRes(parser, "destination");
                action.popUpTo = attrRes(parser, "popUpTo");
                action.popUpToInclusive = "true".equals(attr(parser, "popUpToInclusive"));
                destination.actions.put(attrRes(parser, "id"), action);
                readArguments(parser, action.defaultArguments);
            } else if ("argument".equals(name)) {
                readArgument(parser, destination.defaultArguments);
            } else if ("deepLink".equals(name)) {
                skip(parser);
            } else {
                NavDestination child = readDestination(resources, parser, destination);
                destination.children.put(child.c, child);
            }
        }
        return destination;
    }

    private static void readArguments(XmlResourceParser parser, Bundle into) throws Exception {
        int depth = parser.getDepth();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.END_TAG && parser.getDepth() == depth) return;
            if (event == XmlPullParser.START_TAG && "argument".equals(parser.getName())) readArgument(parser, into);
        }
    }

    private static void readArgument(XmlResourceParser parser, Bundle into) {
        String name = attr(parser, "name");
        String type = attr(parser, "argType");
        String value = attr(parser, "defaultValue");
        if (name == null || value == null) return;
        if ("boolean".equals(type)) into.putBoolean(name, Boolean.parseBoolean(value));
        else if ("integer".equals(type) || "reference".equals(type)) into.putInt(name, attrRes(parser, "defaultValue"));
        else if ("@null".equals(value)) into.putString(name, null);
        else into.putString(name, value);
    }

    private static void skip(XmlResourceParser parser) throws Exception {
        int depth = parser.getDepth();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.END_TAG && parser.getDepth() == depth) return;
        }
    }

    private static String attr(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) return parser.getAttributeValue(i);
        }
        return null;
    }

    private static int attrRes(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                int res = parser.getAttributeResourceValue(i, 0);
                return res != 0 ? res : parser.getAttributeIntValue(i, 0);
            }
        }
        return 0;
    }
}
