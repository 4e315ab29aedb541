package com.landebex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;


import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.landebex.farmanemaulaali.activity.MainActivity;
import com.landebex.farmanemaulaali.utility.Apis;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import stubs.server.StatusServer;

/** What the host does for the app in the tests and the start: server stand-in, network, Firebase. */
public final class TestHost {
    private static HttpServer server;

    /** Starts the server stand-in once and points the app's setting at it. */
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port. The server starts only while the field is null
        // and is reused after that.
        if (server == null) server = StatusServer.start(0, new File("stubs/server/media"));
        Apis.BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline is modelled as null capabilities on the active network, and online as Wi-Fi
        // transport.
        NetworkCapabilities capabilities = null;
        if (online) {
            capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** FirebaseInitProvider's part, then MainActivity created, started and resumed. */
    public static ActivityController<MainActivity> launch(Intent intent) {
        // The provider runs only while no FirebaseApp exists; tearDown clears the apps, so the
        // next launch runs it again.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.landebex.hazratali.firebaseinitprovider");
        }
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Runs the main looper until the condition holds (work of other threads lands there), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds with a 25 ms sleep each give the 10 s limit.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The test fails here if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /** Firebase's state outlives a test in the sandbox: its apps and the cached topics store. */
    public static void tearDown() {
        FirebaseApp.clearInstancesForTest();
        try {
            // clearCaches is not public, so it is reached by reflection, and any lookup failure
            // becomes an IllegalStateException.
            Method clearTopics = Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredMethod("clearCaches");
            clearTopics.setAccessible(true);
            clearTopics.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
