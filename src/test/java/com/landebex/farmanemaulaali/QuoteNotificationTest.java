/*
 * Checks what MainActivity does at launch about push and notifications. It subscribes to the app's
 * Firebase topic, posts one quote from getQuotesArray as a notification on the first launch only,
 * and asks for POST_NOTIFICATIONS. On denial it shows a prompt leading to the app's settings. Each
 * test starts the local server first and clears Firebase state after.
 */
package com.landebex.farmanemaulaali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.landebex.TestHost;
import com.landebex.farmanemaulaali.activity.MainActivity;
import com.landebex.farmanemaulaali.classes.PrefrencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuoteNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read from the same application the activity uses, so its shadow sees what the activity
     * posts.
     */
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    @After
    public void tearDown() {
        TestHost.tearDown();
    }

    @Test
    public void launchSubscribesToTheAppTopic() throws InterruptedException {
        // A null intent makes Robolectric build a default intent for MainActivity.
        TestHost.launch(null);
        // Firebase queues the operation off the main thread
        TestHost.waitFor(() -> topicQueue().contains("S!hazrat_ali"));
    }

    @Test
    public void firstLaunchPostsOneQuoteAndTheNextNone() {
        // Granted before launch, so the first launch can post without asking.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = TestHost.launch(null).get();
        assertEquals(1, shadowOf(manager).size());
        assertIsQuote(activity, shadowOf(manager).getAllNotifications().get(0));
        // The preference read by getFirstTime is true once the first launch has posted.
        assertTrue(new PrefrencesHelper(app).getFirstTime());

        // Clearing first means the count below covers only the second launch.
        manager.cancelAll();
        TestHost.launch(null);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void permissionIsAskedThenGrantedOrDenied() {
        MainActivity activity = TestHost.launch(null).get();
        // Without the grant, launch requests POST_NOTIFICATIONS and posts nothing yet.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, shadowOf(manager).size());
        // Consumes the activity started by the permission request, so the next read sees only what
        // the dialog starts.
        shadowOf(activity).getNextStartedActivity();

        // Request code 1 with a denial must bring up an alert whose positive button opens the
        // app's settings page.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so the button's work runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The package URI makes settings open on this app's own details page.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // The grant is applied both in the shadow and in the result, and the quote notification is
        // then expected at once.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertIsQuote(activity, shadowOf(manager).getAllNotifications().get(0));
    }

    /**
     * Reads Firebase Messaging's queued topic operations from its shared preferences; an absent
     * key gives an empty string, so contains stays false until something is queued.
     */
    private String topicQueue() {
        return app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .getString("topic_operation_queue", "");
    }

    /**
     * Flattens every category into one list, so any quote of the app passes while other text
     * fails.
     */
    private static void assertIsQuote(MainActivity activity, Notification notification) {
        List<String> quotes = new ArrayList<>();
        for (String[] category : activity.getQuotesArray()) quotes.addAll(Arrays.asList(category));
        assertTrue(quotes.contains(notification.extras.getString(Notification.EXTRA_TEXT)));
    }
}
