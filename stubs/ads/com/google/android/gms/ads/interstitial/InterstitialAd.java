// Stand-in for the Google Mobile Ads service (ad services are not rebuilt here): only the members the app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A load answers on the main thread with "no ad", unless a test has called deliverNextLoad().
 * show() reports the ad shown and then dismissed at once.
 */
public class InterstitialAd {
    /** Loads asked for so far; a test reads it. */
    public static int loadRequests;
    private static boolean deliverNext;
    private FullScreenContentCallback callback;

    /** For a test only: the next load delivers an ad. */
    public static void deliverNextLoad() {
        deliverNext = true;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        loadRequests++;
        boolean fill = deliverNext;
        deliverNext = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) loadCallback.onAdLoaded(new InterstitialAd());
            else loadCallback.onAdFailedToLoad(new LoadAdError("No fill"));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // Without a callback nothing is shown, unlike the SDK, which shows the ad anyway.
        if (callback == null) return;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        callback.onAdDismissedFullScreenContent();
    }
}
