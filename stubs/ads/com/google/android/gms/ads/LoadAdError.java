// Stand-in for the Google Mobile Ads service (ad services are not rebuilt here): only the members the app calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
