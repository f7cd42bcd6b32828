/*
 * Acts as a javax.inject Provider for TransportBackend and, through its other constructors, as a
 * holder for seven views taken from several layouts. get() calls each stored slot as a Provider
 * and casts the results to the backend's dependencies. Only the constructor that takes seven
 * Providers fills the slots with what get() expects, so get() needs an instance built that way.
 * The view constructors and the empty one give get() views or nulls instead.
 */
package app.ui.bind;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.transport.BackendNameFactory;

import ch.bps.access.PopSoEditText;

import codec.CodecFactory;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import javax.inject.Provider;

import transport.TransportBackend;
import transport.TransportConfig;

import v4.EventStore;

import web.WebClient;

import java.util.concurrent.Executor;

@SuppressWarnings("unchecked")
public final class DependencyFactory implements Provider {


    // Records which constructor filled the fields.
    public final int kind;

    /**
     * Slots hold views for kinds 0 to 3, Providers for kind 4, and stay null for kind 5.
     */
    public Object root;
    public Object container;
    public Object action;
    public Object appBar;
    public Object label;
    public Object detail;
    public Object input;

    public DependencyFactory(CoordinatorLayout root, AppBarLayout appBar, Button action, AppCompatTextView container, AppCompatTextView label, View detail, View input) {
        kind = 2;
        this.root = root;
        this.appBar = appBar;
        this.action = action;
        this.container = container;
        this.label = label;
        this.detail = detail;
        this.input = input;

    }


    public DependencyFactory(ConstraintLayout root, AppCompatTextView action, AppBarLayout appBar, ConstraintLayout container, AppCompatTextView label, AppCompatTextView detail, SwitchMaterial input) {
        kind = 1;
        this.root = root;
        this.action = action;
        this.appBar = appBar;
        this.container = container;
        this.label = label;
        this.detail = detail;
        this.input = input;

    }


    public DependencyFactory(ConstraintLayout root, Button action, AppBarLayout appBar, PopSoEditText label, PopSoEditText detail, PopSoEditText input, ConstraintLayout container) {
        kind = 0;
        this.root = root;
        this.action = action;
        this.appBar = appBar;
        this.label = label;
        this.detail = detail;
        this.input = input;
        this.container = container;

    }

    @Override
    public Object get() {
        // Each Provider is asked for its value on every call, and the values go in the order
        // context, name factory, web client, config, executor, event store and codec factory. That
        // order is why the container slot supplies the second argument.
        return new TransportBackend((Context) ((Provider) this.root).get(), (BackendNameFactory) ((Provider) this.container).get(), (WebClient) ((Provider) this.action).get(), (TransportConfig) ((Provider) this.appBar).get(), (Executor) ((Provider) this.label).get(), (EventStore) ((Provider) this.detail).get(), (CodecFactory) ((Provider) this.input).get());
    }

    /**
     * Kind 5 leaves every slot null.
     */
    public DependencyFactory() {
        kind = 5;
    }

    /**
     * The slots are filled in the same order that get() reads them.
     */
    public DependencyFactory(Provider root, Provider container, Provider action, Provider appBar, Provider label, Provider detail, Provider input) {
        kind = 4;
        this.root = root;
        this.container = container;
        this.action = action;
        this.appBar = appBar;
        this.label = label;
        this.detail = detail;
        this.input = input;
    }

    public DependencyFactory(LinearLayoutCompat container, LinearLayout action, AppCompatTextView appBar, ConstraintLayout root, AppCompatTextView label, AppCompatTextView detail, AppCompatEditText input) {
        kind = 3;
        this.container = container;
        this.action = action;
        this.appBar = appBar;
        this.root = root;
        this.label = label;
        this.detail = detail;
        this.input = input;
    }

}
