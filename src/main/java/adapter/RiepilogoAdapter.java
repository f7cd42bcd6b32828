package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.bps.access.R;
import ch.bps.access.push.model.RiepilogoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The summary rows of a push operation: a title and a value side by side (ORIZZONTAL) or one
 * above the other (VERTICAL).
 */
public class RiepilogoAdapter extends RecyclerView.Adapter<RiepilogoAdapter.RowHolder> {

    private List<RiepilogoItem> items = new ArrayList<>();

    public void setItems(List<RiepilogoItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == RiepilogoItem.VERTICAL ? R.layout.item_riepilogo_vertical_ui : R.layout.item_riepilogo_horizontal_ui;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        RiepilogoItem item = items.get(position);
        holder.title.setText(item.getTitolo());
        holder.value.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class RowHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView value;

        RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.riepilogo_title);
            value = itemView.findViewById(R.id.riepilogo_value);
        }
    }
}
