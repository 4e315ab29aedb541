/*
 * Counts pages from a LinearLayoutManager's scrolling and calls onLoadMore with the next page
 * number whenever the last item shows after the count has grown.
 */
package com.landebex.farmanemaulaali.classes;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Asks for the next page once the last row shows; page 1 is the caller's own first load. */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private int previousTotal = 0;
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int total = layoutManager.getItemCount();
        // A load counts as done only when the item count grows: with 20 rows, a page bringing 20
        // more makes the total 40 and rearms the trigger, while an empty page leaves it off.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        if (!loading && layoutManager.findLastVisibleItemPosition() >= total - 1) {
            loading = true;
            onLoadMore(++currentPage, total, view);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
