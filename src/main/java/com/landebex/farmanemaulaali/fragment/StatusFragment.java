/*
 * Shows a paged list of media status items from the server in a RecyclerView, with a banner ad
 * underneath. onCreateView must run first because it sets the toolbar title, finds rvStatus and
 * mAdView, and attaches the endless scroll listener. onActivityCreated then builds the adapter,
 * loads the ad, applies the saved language, creates the Retrofit interface and requests page 1.
 * Each response appends its rows to the adapter and stores the server's total in totalCount, which
 * the scroll listener checks before asking for the next page. Tapping a row opens MediaActivity
 * with that item, and image items get a shared-element transition.
 */
package com.landebex.farmanemaulaali.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.landebex.analytics.AnalyticExtensionsKt;
import com.landebex.farmanemaulaali.activity.MainActivity;
import com.landebex.farmanemaulaali.activity.MediaActivity;
import com.landebex.farmanemaulaali.adapter.StatusAdapter;
import com.landebex.farmanemaulaali.classes.EndlessRecyclerViewScrollListener;
import com.landebex.farmanemaulaali.classes.PrefrencesHelper;
import com.landebex.farmanemaulaali.classes.Sample;
import com.landebex.farmanemaulaali.classes.StatusResponse;
import com.landebex.farmanemaulaali.interfaces.MyItemClick;
import com.landebex.farmanemaulaali.network.APIClient;
import com.landebex.farmanemaulaali.network.APIInterface;
import com.landebex.farmanemaulaali.utility.Apis;
import com.landebex.farmanemaulaali.utility.Constants;
import com.landebex.farmanemaulaali.utility.Utility;
import com.landebex.hazratali.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusFragment extends Fragment {
    String TAG="StatusFragment";

    private RecyclerView rvStatus;
    private StatusAdapter adapter;
    Context context;
    AdView mAdView;
    PrefrencesHelper pHelper;
    Toolbar toolbar;
    TextView tvTitle;

    APIInterface apiInterface;
    /**
     * Total item count from the last successful response. It is 0 until the first page arrives, so
     * onLoadMore requests nothing before then.
     */
    private int totalCount = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_status, container, false);
        // Kept for later use by preferences, toasts, intents and locale updates.
        context=getActivity();

        // The toolbar is in the activity's layout, not this fragment's view, so it is looked up
        // through the activity.
        toolbar = getActivity().findViewById(R.id.toolbar);
        tvTitle=toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setText(getString(R.string.lbl_status));

        rvStatus=rootView.findViewById(R.id.rvStatus);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        rvStatus.setLayoutManager(linearLayoutManager);
        // The listener is attached before any adapter exists. The adapter is only assigned in
        // onActivityCreated.
        setScrollListener(linearLayoutManager);

        mAdView=rootView.findViewById(R.id.adView);

        return rootView;
    }

    private ArrayList<Sample> fillData() {
        ArrayList<Sample> samples = new ArrayList<Sample>();
        samples.add(new Sample("Lee Minho", R.drawable.leeminho));
        samples.add(new Sample("Lee Jong Suk", R.drawable.leejongsuk));
        samples.add(new Sample("Cha Eun Woo", R.drawable.chaeunwoo));
        samples.add(new Sample("Seo Kang Joon", R.drawable.seokangjoon));
        samples.add(new Sample("Kim Soo Hyun", R.drawable.kimsoohyun));
        samples.add(new Sample("Park Seo Joon", R.drawable.parkseojoon));
        samples.add(new Sample("Seo In Guk", R.drawable.seoinguk));
        samples.add(new Sample("Ji Chang Wook", R.drawable.jichangwook));
        samples.add(new Sample("Yoo Seung Ho", R.drawable.yooseungho));
        samples.add(new Sample("Lee Seung Gi", R.drawable.leeseunggi));
        return samples;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pHelper=new PrefrencesHelper(context);
        String language=pHelper.getLanguage();

        // Built here rather than in onCreateView, but it depends on rvStatus having been found
        // there.
        adapter = new StatusAdapter(requireActivity(),myItemClick);
        rvStatus.setAdapter(adapter);

        loadBannerAdd();

        // The comparison ignores case, and any value other than the three constants leaves the
        // current locale unchanged.
        if(language.equalsIgnoreCase(Constants.LANGUAGE_HINDI)){
            ChangeLanguage("hi");
        }
        else if(language.equalsIgnoreCase(Constants.LANGUAGE_GUJARATI)){
            ChangeLanguage("gu");
        }
        else if(language.equalsIgnoreCase(Constants.LANGUAGE_ENGLISH)){
            ChangeLanguage("en");
        }

        // Must be assigned before callGetStatusApi, which calls through it. Paging starts at 1.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        callGetStatusApi(1);

        AnalyticExtensionsKt.saveScreenLogs(context,"screen_status");
    }

    /**
     * Sets the JVM default locale and pushes a fresh Configuration holding only that locale into
     * the context's resources. Only strings read afterwards use it, so the toolbar title set in
     * onCreateView keeps its earlier text.
     */
    public void ChangeLanguage(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    private void callGetStatusApi(int page) {

        // The host is cast to MainActivity to reach its progress dialog. Both callbacks below hide
        // the dialog again, whatever the outcome.
        MainActivity mainActivity=(MainActivity) getActivity();
        mainActivity.showDialog();

        // Runs asynchronously. The page number and app id go to the server as query parameters.
        apiInterface.getMediaStatus(page,Apis.APP_Id).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                mainActivity.hideDialog();
                try {
                    StatusResponse statusResponse = response.body();
                    // A null body, which is the case for error responses, throws here. The catch
                    // below shows the error, so no rows are added and totalCount keeps its previous
                    // value.
                    totalCount = statusResponse.getRootData().getMedia().getTotal();

                    // Rows are appended, not replaced, so each new page lands below the ones
                    // already loaded.
                    ArrayList<StatusResponse.StatusModel> al = statusResponse.getRootData().getMedia().getData();
                    adapter.addData(al);

                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.toastMessage(context,context.getString(R.string.message_api_error));
                }

            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                mainActivity.hideDialog();
                // Read through the activity: the fragment may be detached by the time this arrives.
                Utility.toastMessage(context,context.getString(R.string.message_api_error));
            }
        });

    }

    private void setScrollListener(LinearLayoutManager linearLayoutManager) {
        rvStatus.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager){

            // For example, with totalCount 25 and 10 rows loaded, 10 < 25, so the next page is
            // requested. Once 25 rows are loaded, no more requests are made.
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Request the next page only while the server still has more items
                if(adapter.getItemCount()< totalCount)
                    callGetStatusApi(page);
            }

            // Only delegates to the base listener, which drives the onLoadMore calls.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Depends on mAdView, which is found in onCreateView.
     */
    public void loadBannerAdd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * The position indexes adapter.cat, the adapter's loaded rows. Items whose media type is image
     * open with a shared-element animation; all other items open MediaActivity without one.
     */
    MyItemClick myItemClick=new MyItemClick() {
        @Override
        public void itemClick(View view, int position) {

            if(Objects.equals(adapter.cat.get(position).getMedia_type(), Constants.MEDIA_TYPE_IMAGE)){

                // Adding the position keeps each row's transition name distinct. For position 3 it
                // becomes IMAGE_TRANSITION + "_3".
                String transitionName = Constants.IMAGE_TRANSITION + "_" + position;

                ActivityOptions options = ActivityOptions
                        .makeSceneTransitionAnimation(requireActivity(), view, transitionName);

                StatusResponse.StatusModel statusModel= adapter.cat.get(position);
                Intent intent=new Intent(context, MediaActivity.class);
                intent.putExtra(Constants.KEY_OBJCT_1, statusModel);
                // The same name is passed on so MediaActivity can match it to its target view for
                // the animation.
                intent.putExtra(Constants.KEY_OBJCT_2,transitionName);
                // The options bundle carries the scene transition from the tapped view.
                startActivity(intent,options.toBundle());
            }else{
                StatusResponse.StatusModel statusModel= adapter.cat.get(position);
                Intent intent=new Intent(context, MediaActivity.class);
                intent.putExtra(Constants.KEY_OBJCT_1, statusModel);
                startActivity(intent);
            }
        }
    };

}
