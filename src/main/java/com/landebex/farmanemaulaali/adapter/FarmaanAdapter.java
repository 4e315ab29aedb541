package com.landebex.farmanemaulaali.adapter;

import android.view.*;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landebex.farmanemaulaali.interfaces.*;
import com.landebex.farmanemaulaali.utility.Utility;
import com.landebex.hazratali.R;

/** Categories (rows call MyItemClick) when shareAndCopy is null, else quotes with copy and share. */
public class FarmaanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String[] items;
    private final MyItemClick itemClick;
    private final shareAndCopy shareAndCopy;

    public FarmaanAdapter(String[] items, MyItemClick itemClick, shareAndCopy shareAndCopy) {
        this.items = items;
        this.itemClick = itemClick;
        this.shareAndCopy = shareAndCopy;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        boolean quotes = shareAndCopy != null;
        View view = LayoutInflater.from(parent.getContext()).inflate(quotes ? R.layout.farmaan_detail_list_item : R.layout.farmaan_list_item, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        TextView text = view.findViewById(quotes ? R.id.tvFarmaan : R.id.tvCategory);
        text.setTypeface(Utility.getSemiBoldTypefaceById(parent.getContext()));
        view.setTag(text);
        if (quotes) {
            view.findViewById(R.id.ivCopy).setOnClickListener(v -> shareAndCopy.copy(holder.getAdapterPosition()));
            view.findViewById(R.id.ivShare).setOnClickListener(v -> shareAndCopy.share(holder.getAdapterPosition()));
        } else {
            view.setOnClickListener(v -> itemClick.itemClick(v, holder.getAdapterPosition()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.getTag()).setText(items[position]);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
