/*
 * Base for list screens: subclasses provide the items, click handling and a resource id used as
 * the toolbar title. onCreateView inflates the shared layout and stores its views in binding,
 * throwing at once if a required child is missing. J attaches an adapter over the items with a
 * dispatcher bound to this fragment. onViewCreated sets the title, a vertical layout manager and
 * an item animator.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.CallbackDispatcher;

import ch.bps.access.AuthFragment;
import ch.bps.access.R;
import ch.bps.access.menu.model.IListItem;

import com.google.android.material.appbar.AppBarLayout;

import views.ViewBinder;

import menulist.Adapter;

import tracker.DataHolder;

import java.util.Arrays;
import java.util.List;

public abstract class ListBaseFragment extends AuthFragment {
    /**
     * Set only by onCreateView. J and onViewCreated read binding.recyclerView and would throw
     * NullPointerException if it were still null.
     */
    public DataHolder binding;


    @Override
    public void setupViews() {
    }

    public abstract IListItem[] getListItems();

    public abstract void onItemClick(View v, IListItem listItem);

    public abstract int getLayoutId();

    @Override
    public void J(Bundle bundle) {
        super.J(bundle);
        // Arrays.asList gives a fixed-size list backed by the returned array, so the adapter sees
        // any later writes to that array.
        List<IListItem> items = Arrays.asList(getListItems());
        ((RecyclerView) binding.recyclerView).setAdapter(new Adapter(items, new CallbackDispatcher(this)));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_base_fragment, container, false);
        // Holds the id reported if a lookup fails. It starts as appbar and switches to
        // recyclerView only once the app bar is found, so the message names the first missing
        // view.
        int missingId = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) ViewBinder.findChildViewById(view, R.id.appbar);
        if (appbar != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                return (binding = new DataHolder(root, appbar, root, recyclerView)).getConstraintLayout();
            }
            missingId = R.id.recyclerView;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(getLayoutId());
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        A0();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not laid out in
        // reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(m(), 1, false));
        ((RecyclerView) binding.recyclerView).setItemAnimator(new DefaultItemAnimator());
    }
}
