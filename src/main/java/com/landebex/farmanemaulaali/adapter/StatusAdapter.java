/*
 * Shows status thumbnails from the list cat, which addData extends one page at a time. Each row
 * gets the thumbnail, a play badge for videos and a transition name built from its position, such
 * as image_transition_3 for the fourth row. A click reports the thumbnail view and the current
 * position to MyItemClick, so the receiver can start a shared-element transition from it.
 */
package com.landebex.farmanemaulaali.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landebex.farmanemaulaali.classes.StatusResponse;
import com.landebex.farmanemaulaali.interfaces.MyItemClick;
import com.landebex.farmanemaulaali.utility.CommonExtensionsKt;
import com.landebex.farmanemaulaali.utility.Constants;
import com.landebex.hazratali.R;

import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {
    public ArrayList<StatusResponse.StatusModel> cat = new ArrayList<>();
    private final Activity activity;
    private final MyItemClick myItemClick;

    public StatusAdapter(Activity activity, MyItemClick myItemClick) {
        this.activity = activity;
        this.myItemClick = myItemClick;
    }

    /**
     * Appends rather than replaces, so pages accumulate; notifyDataSetChanged then rebinds every
     * row.
     */
    public void addData(ArrayList<StatusResponse.StatusModel> data) {
        cat.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.status_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StatusResponse.StatusModel item = cat.get(position);
        CommonExtensionsKt.displayImage(activity, holder.ivStatus, item.getThumbnail());
        // StatusFragment starts the shared-element transition from this view under this name.
        holder.ivStatus.setTransitionName(Constants.IMAGE_TRANSITION + "_" + position);
        // Only the video value shows the badge; any other type hides it, which a recycled row
        // needs.
        holder.ivPlayBg.setVisibility(Constants.MEDIA_TYPE_VIDEO.equals(item.getMedia_type()) ? View.VISIBLE : View.GONE);
        // Passes ivStatus rather than the row because the transition starts from the image view.
        holder.itemView.setOnClickListener(v -> myItemClick.itemClick(holder.ivStatus, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return cat.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder and reused on every bind.
         */
        final ImageView ivStatus, ivPlayBg;

        ViewHolder(View view) {
            super(view);
            ivStatus = view.findViewById(R.id.ivStatus);
            ivPlayBg = view.findViewById(R.id.ivPlayBg);
        }
    }
}
