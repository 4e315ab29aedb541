/*
 * Lists the quote categories from the farmaan string array and opens FarmaanDetailActivity for the
 * tapped one. It passes the category's title and the quotes MainActivity holds at the same index.
 * The category array and MainActivity's quotes list must stay in the same order, since one
 * position indexes both.
 */
package com.landebex.farmanemaulaali.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landebex.analytics.AnalyticExtensionsKt;
import com.landebex.analytics.EventsKt;
import com.landebex.farmanemaulaali.activity.FarmaanDetailActivity;
import com.landebex.farmanemaulaali.activity.MainActivity;
import com.landebex.farmanemaulaali.adapter.FarmaanAdapter;
import com.landebex.farmanemaulaali.utility.Constants;
import com.landebex.hazratali.R;

public class FarmaanFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, so it is cast and returned as the
        // fragment's view.
        RecyclerView rvCategory = (RecyclerView) inflater.inflate(R.layout.farmaan_fragment, container, false);
        ((TextView) requireActivity().findViewById(R.id.toolbar_title)).setText(R.string.lbl_farman);
        String[] categories = getResources().getStringArray(R.array.farmaan);
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        // The null third argument selects FarmaanAdapter's category mode.
        rvCategory.setAdapter(new FarmaanAdapter(categories, (view, position) -> {
            Intent intent = new Intent(getContext(), FarmaanDetailActivity.class);
            intent.putExtra(Constants.KEY_OBJCT_1, categories[position]);
            // The host must be MainActivity, or this cast throws.
            intent.putExtra(Constants.KEY_OBJCT_2, ((MainActivity) requireActivity()).getQuotesArray().get(position));
            startActivity(intent);
        }, null));
        AnalyticExtensionsKt.saveScreenLogs(requireContext(), EventsKt.EVENT_SCREEN_COMMANDS);
        return rvCategory;
    }
}
