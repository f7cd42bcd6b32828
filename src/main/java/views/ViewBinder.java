package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up the views of a layout for its binding: the view with the id under a root, or null.
 */
public final class ViewBinder {

    private ViewBinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }
}
