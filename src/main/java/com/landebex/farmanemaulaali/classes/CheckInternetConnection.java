/*
 * Keeps a context and answers checkInternet by passing it to checkNetworkConnectivity.
 */
package com.landebex.farmanemaulaali.classes;

import android.content.Context;

import com.landebex.farmanemaulaali.utility.CommonExtensionsKt;

public class CheckInternetConnection {
    private final Context context;

    public CheckInternetConnection(Context context) {
        this.context = context;
    }

    public boolean checkInternet() {
        return CommonExtensionsKt.checkNetworkConnectivity(context);
    }
}
