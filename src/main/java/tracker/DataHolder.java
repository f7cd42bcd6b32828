package tracker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The views of list_base_fragment: the app bar and the list.
 */
public final class DataHolder {

    public final ConstraintLayout constraintLayout;
    public final Object appbar;
    public final Object recyclerView;

    public DataHolder(ConstraintLayout constraintLayout, AppBarLayout appbar, ConstraintLayout root, RecyclerView recyclerView) {
        this.constraintLayout = constraintLayout;
        this.appbar = appbar;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getConstraintLayout() {
        return constraintLayout;
    }
}
