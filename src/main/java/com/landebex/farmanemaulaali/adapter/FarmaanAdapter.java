/*
 * Binds a string array in one of two modes, picked when each view holder is created by whether a
 * shareAndCopy callback exists. Quote rows get copy and share buttons that report the row
 * position; category rows report whole-row clicks through MyItemClick. The TextView to fill is
 * stored as the row view's tag, so binding only sets its text.
 */
package com.landebex.farmanemaulaali.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landebex.farmanemaulaali.interfaces.MyItemClick;
import com.landebex.farmanemaulaali.interfaces.shareAndCopy;
import com.landebex.hazratali.R;

/** Categories when shareAndCopy is null, else quotes. */
public class FarmaanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String[] items;
    private MyItemClick itemClick;
    private shareAndCopy shareAndCopy;

    public FarmaanAdapter(String[] items, MyItemClick itemClick, shareAndCopy shareAndCopy) {
        this.items = items;
        this.itemClick = itemClick;
        this.shareAndCopy = shareAndCopy;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean quotes = shareAndCopy != null;
        View view = LayoutInflater.from(parent.getContext()).inflate(quotes ? R.layout.farmaan_detail_list_item : R.layout.farmaan_list_item, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setTag(view.findViewById(quotes ? R.id.tvFarmaan : R.id.tvCategory));
        if (quotes) {
            // The position is read at click time, not at creation, because a recycled holder moves
            // between rows.
            view.findViewById(R.id.ivCopy).setOnClickListener(v -> shareAndCopy.copy(holder.getAdapterPosition()));
            view.findViewById(R.id.ivShare).setOnClickListener(v -> shareAndCopy.share(holder.getAdapterPosition()));
        } else {
            // itemClick is called only in category mode, where it must be non-null.
            view.setOnClickListener(v -> itemClick.itemClick(v, holder.getAdapterPosition()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.getTag()).setText(items[position]);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
