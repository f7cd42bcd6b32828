/*
 * Routes clicks for three kinds of caller through one View.OnClickListener. Each constructor fixes
 * CONST at 0, 1 or 2 and stores its three arguments in the shared owner, argument and extra
 * fields. onClick casts those fields back to the types that constructor took. Code 0 handles an
 * AuthFragment action, code 1 forwards an ItemAdapter item click, and code 2 refreshes a menulist
 * Adapter and forwards the click to its fragment.
 */
package screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.Navigation;

import app.camera.CallbackDispatcher;
import ch.bps.access.AuthFragment;
import ch.bps.access.menu.HelpActivity;
import ch.bps.access.menu.SettingsActivity;
import ch.bps.access.menu.model.IListItem;
import ch.bps.common.BaseFragment;
import adapter.ItemAdapter;
import items.SelectableItem;
import menulist.Adapter;
import app.settings.ListBaseFragment;

import java.util.Objects;

public final class ClickDispatcher implements View.OnClickListener {

    public final int CONST;
    public final Object argument;
    public final Object owner;
    public final Object extra;

    public ClickDispatcher(AuthFragment fragment, BaseFragment.ACTION action, View.OnClickListener clickListener) {
        CONST = 0;
        owner = fragment;
        argument = action;
        extra = clickListener;
    }

    public ClickDispatcher(ItemAdapter adapter, ItemAdapter.ViewHolder holder, SelectableItem item) {
        CONST = 1;
        owner = adapter;
        argument = holder;
        extra = item;
    }

    public ClickDispatcher(Adapter adapter, Adapter.Holder holder, IListItem item) {
        CONST = 2;
        owner = adapter;
        argument = holder;
        extra = item;
    }

    @Override
    public void onClick(View view) {
        int i = this.CONST;
        Object obj = this.owner;
        Object obj2 = this.argument;
        Object obj3 = this.extra;
        if (i == 0) {
            AuthFragment fragment = (AuthFragment) obj;
            BaseFragment.ACTION callback = (BaseFragment.ACTION) obj2;
            View.OnClickListener clickListener = (View.OnClickListener) obj3;
            int flag = AuthFragment.DEFAULT_FLAG;
            Objects.requireNonNull(fragment);
            // A supplied clickListener takes precedence, and the ACTION is then ignored.
            if (clickListener != null) {
                clickListener.onClick(view);
            } else {
                // Dispatch goes by enum position, so reordering BaseFragment.ACTION changes what
                // each click does. Position 0 and any position above 4 do nothing.
                switch (callback.ordinal()) {
                    case 1:
                        fragment.getAccessActivity().finish();
                        break;
                    case 2:
                        try {
                            // findNavController throws when the view has no NavController. Any
                            // exception here finishes the activity instead.
                            Navigation.findNavController(view).g();
                            return;
                        } catch (Exception e) {
                            fragment.getAccessActivity().finish();
                            break;
                        }
                    case 3:
                        Activity context = fragment.getAccessActivity();
                        context.startActivity(new Intent(context, SettingsActivity.class));
                        break;
                    case 4:
                        Activity context2 = fragment.getAccessActivity();
                        context2.startActivity(new Intent(context2, HelpActivity.class));
                        break;
                    default:
                        break;
                }
            }
        } else if (i == 1) {
            ItemAdapter adapter = (ItemAdapter) obj;
            ItemAdapter.ViewHolder holder = (ItemAdapter.ViewHolder) obj2;
            SelectableItem item = (SelectableItem) obj3;
            // The adapter's listener receives the row's root view and the bound item.
            adapter.listener.onItemClick(holder.binding.getRoot(), item);
        } else {
            // Any CONST other than 0 or 1 lands here; only the third constructor sets 2.
            Adapter adapter3 = (Adapter) obj;
            Adapter.Holder holder2 = (Adapter.Holder) obj2;
            IListItem item2 = (IListItem) obj3;
            // The list is refreshed on every click, even when no listener is set.
            adapter3.notifyDataSetChanged();
            Adapter.ClickListener listener = adapter3.listener;
            if (listener != null) {
                // The listener must be a CallbackDispatcher whose target is a ListBaseFragment, or
                // the casts throw.
                ConstraintLayout layout = holder2.binding.getRoot();
                ((ListBaseFragment) ((CallbackDispatcher) listener).target).onItemClick(layout, item2);
            }
        }
    }
}
