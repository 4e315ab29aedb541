package com.landebex.farmanemaulaali.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landebex.farmanemaulaali.classes.StatusResponse;
import com.landebex.farmanemaulaali.interfaces.MyItemClick;

import java.util.ArrayList;

// SKELETON: to be written (issue 5).
public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<StatusResponse.StatusModel> cat = new ArrayList<>();

    public StatusAdapter(Activity activity, MyItemClick myItemClick) {
    }

    public void addData(ArrayList<StatusResponse.StatusModel> data) {
        cat.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return cat.size();
    }
}
