/*
 * Binds a toolbar's children into six untyped slots through the static bind method. bind looks up
 * each required child by id and throws if any one is missing. The other constructor stores the
 * views of a different layout in the same slots, and the int constructor leaves them all null.
 */
package app.ui.bind;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import ch.bps.access.R;

import com.google.android.material.appbar.AppBarLayout;

import views.ViewBinder;

@SuppressWarnings("unchecked")
public final class ToolbarHolder {

    public Object component;
    public Object textView;
    public Object title;
    public Object button;
    public Object buttons;
    public Object icon;

    public ToolbarHolder(LinearLayoutCompat component, AppBarLayout appBarLayout, AppCompatTextView title, AppCompatTextView button, AppCompatTextView buttons, AppCompatTextView icon) {
        this.component = component;
        this.textView= appBarLayout;
        this.title = title;
        this.button = button;
        this.buttons = buttons;
        this.icon = icon;
    }

    public ToolbarHolder(Toolbar component, Toolbar toolbar, AppCompatTextView title, AppCompatImageView icon, AppCompatTextView button, AppCompatTextView buttons) {
        this.component = component;
        this.textView= toolbar;
        this.title = title;
        this.icon = icon;
        this.button = button;
        this.buttons = buttons;
    }

    /**
     * The kind argument is ignored and no slot is set.
     */
    public ToolbarHolder(int kind) {

    }

    /**
     * The passed view must itself be a Toolbar, because it is cast before any lookup runs.
     */
    public static ToolbarHolder bind(View view) {

        String resourceName;
        final Toolbar toolbar = (Toolbar) view;
        // Tracks the id that is looked up, so a missing view can be reported by name.
        int id = R.id.toolbar_action;
        // The lookups run in the order action, logo, settings and title, and the first one that
        // returns null ends the chain while id still names it.
        final AppCompatTextView actionView = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.toolbar_action);
        if (actionView != null) {
            id = R.id.toolbar_logo;
            final AppCompatImageView logoView = (AppCompatImageView) ViewBinder.findChildViewById(view, R.id.toolbar_logo);
            if (logoView != null) {
                id = R.id.toolbar_settings;
                final AppCompatTextView settingsView = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.toolbar_settings);
                if (settingsView != null) {
                    id = R.id.toolbar_title;
                    final AppCompatTextView titleView = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.toolbar_title);
                    if (titleView != null) {
                        // The toolbar fills both of the first two slots. The action view goes to
                        // title, the logo to icon, the settings view to button and the title view
                        // to buttons.
                        return new ToolbarHolder(toolbar, toolbar, actionView, logoView, settingsView, titleView);
                    }
                }
            }
        }

        // This is reached only after a lookup fails. For example, with no logo child id is still
        // toolbar_logo, so the message names that resource.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
