package com.landebex.farmanemaulaali.classes;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// SKELETON: to be written (issue 5).
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
