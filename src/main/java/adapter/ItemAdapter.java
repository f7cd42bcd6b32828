package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.bps.access.R;

import items.SelectableItem;

import screens.ClickDispatcher;

import java.util.List;

/**
 * The home page's OTP menu: one row (icon and label) per item; a click goes to the listener.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    private final List<SelectableItem> items;
    public final ItemClickListener listener;

    public ItemAdapter(List<SelectableItem> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page, parent, false);
        return new ViewHolder(new Binding(view));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectableItem item = items.get(position);
        holder.binding.label.setText(item.label);
        if (item.icon != null) {
            holder.binding.icon.setText(item.icon);
        }
        holder.binding.getRoot().setOnClickListener(new ClickDispatcher(this, holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener {
        void onItemClick(View view, SelectableItem item);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public ViewHolder(Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** The views of one row (layout item_home_page). */
    public static final class Binding {
        private final View root;
        public final TextView icon;
        public final TextView label;

        public Binding(View root) {
            this.root = root;
            this.icon = root.findViewById(R.id.item_icon);
            this.label = root.findViewById(R.id.item_label);
        }

        public View getRoot() {
            return root;
        }
    }
}
