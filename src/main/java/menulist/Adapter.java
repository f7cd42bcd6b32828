package menulist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ch.bps.access.R;
import ch.bps.access.menu.model.IListItem;

import java.util.List;

import screens.ClickDispatcher;

/**
 * The rows of a menu list (settings, help topics, languages): each shows its item's label, and a
 * click goes through ClickDispatcher to the listener.
 */
public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

    /** Receives the selected row; the list fragment's dispatcher. */
    public interface ClickListener {
    }

    public final List<IListItem> items;
    public final ClickListener listener;

    public Adapter(List<IListItem> items, ClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_ui, parent, false);
        return new Holder(new RowBinding(root, root.findViewById(R.id.item_label)));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        IListItem item = items.get(position);
        holder.binding.label.setText(item.getLabelResource());
        holder.binding.getRoot().setOnClickListener(new ClickDispatcher(this, holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        public final RowBinding binding;

        public Holder(RowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** The views of item_list_ui. */
    public static final class RowBinding {

        private final ConstraintLayout root;
        public final TextView label;

        RowBinding(ConstraintLayout root, TextView label) {
            this.root = root;
            this.label = label;
        }

        public ConstraintLayout getRoot() {
            return root;
        }
    }
}
