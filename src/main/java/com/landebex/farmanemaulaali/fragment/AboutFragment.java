/*
 * Inflates the about screen and sets the host activity's toolbar title. It gives the about and
 * email texts the semi-bold font of the stored language and makes the email open a mail app
 * addressed to the email string. It then loads a banner ad and logs the screen view.
 */
package com.landebex.farmanemaulaali.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.landebex.analytics.AnalyticExtensionsKt;
import com.landebex.analytics.EventsKt;
import com.landebex.farmanemaulaali.utility.Utility;
import com.landebex.hazratali.R;

/** The about text, the e-mail address that opens a mail app, and a banner ad. */
public class AboutFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.about_fragment, container, false);
        ((TextView) requireActivity().findViewById(R.id.toolbar_title)).setText(R.string.lbl_about);
        Typeface typeface = Utility.getSemiBoldTypefaceById(requireContext());
        ((TextView) root.findViewById(R.id.tvAbout)).setTypeface(typeface);
        TextView tvEmail = root.findViewById(R.id.tvAboutEmail);
        tvEmail.setTypeface(typeface);
        // ACTION_SENDTO with a mailto URI targets only apps that handle email.
        tvEmail.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.email)))));
        ((AdView) root.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        AnalyticExtensionsKt.saveScreenLogs(requireContext(), EventsKt.EVENT_SCREEN_ABOUT_US);
        return root;
    }
}
