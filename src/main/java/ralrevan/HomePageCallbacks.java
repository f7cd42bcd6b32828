/*
 * Serves as dialog retry listener, lifecycle observer and list-item listener for HomePageFragment.
 * onChanged either fills the fragment's RecyclerView with the loaded items, handing the adapter a
 * new instance of kind 3 for item clicks, or shows an error dialog whose dismissal goes to a new
 * instance of kind 4. Only onRetry reads kind.
 */
package ralrevan;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;
import dialog.CustomAlertDialog;
import ch.bps.access.homepage.section.HomePageFragment;
import ch.bps.strongframework.strongauthentication.exceptions.SAErrorCode;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;
import items.SelectableItem;
import app.prefs.Result2;

import java.util.List;
import java.util.Objects;

/**
 * Callbacks of HomePageFragment; {@code kind} selects what a dismissed dialog does.
 */
public final class HomePageCallbacks implements CustomAlertDialog.RetryListener, Observer, ItemAdapter.ItemClickListener {
    public final HomePageFragment fragment;
    public final int kind;

    public HomePageCallbacks(HomePageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        // Kind 0 finishes the fragment's access activity; every other kind, including the 4 used
        // for error dialogs, calls finishActivity on the fragment.
        int i = this.kind;
        if (i == 0) {
            fragment.getAccessActivity().finish();
            return;
        }

        fragment.finishActivity();
    }

    @Override
    public void onChanged(Object m1) {
        HomePageFragment fragment = this.fragment;
        Result2 result = (Result2) m1;
        Objects.requireNonNull(fragment);
        // A successful result with a null value is treated like a failure and takes the error
        // branch.
        if (result.success && result.value != null) {
            RecyclerView recyclerView =
                    (RecyclerView) fragment.binding.runtime2;
            List<SelectableItem> list = (List<SelectableItem>) result.value;
            ItemAdapter adapter = new ItemAdapter(list, new HomePageCallbacks(fragment, 3));
            recyclerView.setAdapter(adapter);
        } else {
            Dialog m = fragment.dialog2;
            if (m != null && m.isShowing()) {
                fragment.dialog2.dismiss();
            }

            // A missing token (SAException with TOKEN_NOT_FOUND) only dismisses the dialog without
            // showing anything; any other error, including one that is not an SAException, is
            // shown.
            if (!(result.error instanceof SAException) || ((SAException) result.error).getErrorCode() != SAErrorCode.TOKEN_NOT_FOUND) {
                CustomAlertDialog.showError(fragment.m(), result.error, new HomePageCallbacks(fragment, 4));
            }
        }
    }

    @Override
    public void onItemClick(View view, SelectableItem selectableItem) {
        HomePageFragment fragment = this.fragment;
        try {
            fragment.onItemClick(fragment.binding.getRoot(), selectableItem);
        } catch (Exception e) {
            CustomAlertDialog.showError(fragment.m(), e, null);
        }
    }
}
