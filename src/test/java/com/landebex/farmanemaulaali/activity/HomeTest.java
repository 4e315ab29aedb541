/*
 * Tests MainActivity's home screen: the loading dialog and interstitial ad at start, the reside
 * menu's opening, items and touch rules, the about and web screens, and the language popup.
 * Helpers keep the current activity and menu, idle the main looper for a second before reading the
 * fragment in container_body, and return the intent each click starts. setUp starts the local
 * server and marks the network online.
 */
package com.landebex.farmanemaulaali.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.landebex.TestHost;
import com.landebex.farmanemaulaali.classes.PrefrencesHelper;
import com.landebex.farmanemaulaali.fragment.AboutFragment;
import com.landebex.farmanemaulaali.fragment.FarmaanFragment;
import com.landebex.farmanemaulaali.fragment.StatusFragment;
import com.landebex.farmanemaulaali.residemenu.ResideMenu;
import com.landebex.farmanemaulaali.utility.Apis;
import com.landebex.farmanemaulaali.utility.Constants;
import com.landebex.farmanemaulaali.webview.WebViewActivity;
import com.landebex.hazratali.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by launch, so every helper works on the most recently launched activity.
     */
    private MainActivity activity;
    private ResideMenu menu;

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        TestHost.setOnline(true);
    }

    @After
    public void tearDown() {
        TestHost.tearDown();
    }

    private void launch(Intent intent) {
        activity = TestHost.launch(intent).get();
        menu = activity.getResideMenu();
        // Consumes this intent so click() later reads only the click's own intent.
        shadowOf(activity).getNextStartedActivity(); // the notification permission request
        idle();
    }

    private void idle() {
        // One second of simulated time lets posted delays, fragment transactions and menu
        // animations finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Idles first, so a pending fragment change is committed before container_body is read.
     */
    private Object body() {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /**
     * Children of layout_left_menu in order, as the tests use them: 0 status, 1 Farmaan, 2
     * language, 3 Instagram, 4 YouTube, 5 share, 6 about, 7 more apps, 8 privacy policy.
     */
    private View item(int index) {
        return ((ViewGroup) menu.findViewById(R.id.layout_left_menu)).getChildAt(index);
    }

    /**
     * Returns null when the click starts no activity, as the first Done press shows.
     */
    private Intent click(View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsLoaderThenStatusAfterNoAdOrShownAd() throws Exception {
        // Compared as a difference, since this static count is not reset here.
        int requests = InterstitialAd.loadRequests;
        launch(null);
        Dialog loader = ShadowDialog.getLatestDialog();
        assertNotNull(loader.findViewById(R.id.loadingView));
        assertEquals(requests + 1, InterstitialAd.loadRequests);
        assertTrue(body() instanceof StatusFragment);
        // Polls up to 100 times, 50 ms apart (about 5 s), for the loader to close on its own when
        // no ad arrives.
        for (int i = 0; i < 100 && loader.isShowing(); i++, Thread.sleep(50)) idle();
        assertFalse(loader.isShowing());

        // With an ad delivered, the next launch must leave mInterstitialAd cleared and still land
        // on the status list.
        InterstitialAd.deliverNextLoad();
        launch(null);
        assertNull(activity.mInterstitialAd);
        assertTrue(body() instanceof StatusFragment);
    }

    @Test
    public void adLoadedWhileStoppedIsShownOnReturn() {
        ActivityController<MainActivity> controller = TestHost.launch(null);
        activity = controller.get();
        // The ad arrives while the activity is stopped, so it is kept instead of shown.
        controller.pause().stop();
        InterstitialAd.deliverNextLoad();
        activity.loadAD();
        idle();
        assertNotNull(activity.mInterstitialAd);
        // Starting again clears the kept ad from the field.
        controller.start();
        assertNull(activity.mInterstitialAd);
    }

    @Test
    public void offlineShowsStatusWithoutAdRequest() {
        TestHost.setOnline(false);
        int requests = InterstitialAd.loadRequests;
        launch(null);
        // Offline, no ad load is requested at all.
        assertEquals(requests, InterstitialAd.loadRequests);
        assertTrue(body() instanceof StatusFragment);
    }

    @Test
    public void menuOpensAndItemsDoTheirThing() {
        launch(null);
        activity.findViewById(R.id.title_bar_left_menu).performClick();
        // Opening the menu starts an animation on the gift icon.
        assertNotNull(menu.findViewById(R.id.ivGift).getAnimation());
        idle();
        assertTrue(menu.isOpened());
        // The menu's last child is scaled to 0.5 while the menu is open.
        assertEquals(0.5f, menu.getChildAt(menu.getChildCount() - 1).getScaleX(), 0.001f);
        assertEquals(9, ((ViewGroup) item(0).getParent()).getChildCount());

        click(item(1));
        // Picking an item closes the menu.
        assertFalse(menu.isOpened());
        assertTrue(body() instanceof FarmaanFragment);
        click(item(0));
        assertTrue(body() instanceof StatusFragment);
        click(item(6));
        assertTrue(body() instanceof AboutFragment);
        assertEquals(activity.getString(R.string.lbl_about), ((TextView) activity.findViewById(R.id.toolbar_title)).getText());
        Intent mail = click(activity.findViewById(R.id.tvAboutEmail));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.email), mail.getDataString());

        // Each link item's URL is checked through the data of the intent it starts.
        assertEquals(Apis.HAZRAT_ALI_INSTA_URL, click(item(3)).getDataString());
        assertEquals(Apis.HAZRAT_ALI_Y_TUBE_URL, click(item(4)).getDataString());
        assertEquals(Apis.MORE_APPS_URL, click(item(7)).getDataString());
        // Share wraps its send intent in EXTRA_INTENT.
        Intent share = click(item(5)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_apps_message), share.getStringExtra(Intent.EXTRA_TEXT));

        Intent privacy = click(item(8));
        assertEquals(Apis.PRIVACY_POLICY_URL, privacy.getStringExtra("url"));
        // The page is loaded from the url extra, and finishing it by hand through the client hides
        // the progress view.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        assertEquals(Apis.PRIVACY_POLICY_URL, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, Apis.PRIVACY_POLICY_URL);
        assertEquals(View.GONE, web.findViewById(R.id.progress).getVisibility());

        // The language item only opens its popup dialog.
        item(2).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void languageDoneStoresChoiceAndRestartsInItWithoutAd() {
        launch(null);
        item(2).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // Done with no new choice starts nothing and just closes the popup.
        assertNull(click(popup.findViewById(R.id.bDone)));
        assertFalse(popup.isShowing());

        item(2).performClick();
        // Choosing radio2 and pressing Done stores Gujarati, finishes the activity and restarts it
        // with from=self.
        popup.findViewById(R.id.radio2).performClick();
        Intent restart = click(popup.findViewById(R.id.bDone));
        assertEquals(Constants.LANGUAGE_GUJARATI, new PrefrencesHelper(activity).getLanguage());
        assertTrue(activity.isFinishing());
        assertEquals("self", restart.getStringExtra("from"));

        InterstitialAd.deliverNextLoad();
        // Relaunching with that intent keeps the delivered ad unshown and shows the menu labels in
        // Gujarati.
        launch(restart);
        assertNotNull(activity.mInterstitialAd);
        assertTrue(body() instanceof StatusFragment);
        assertEquals("સ્ટેટસ", ((TextView) item(0).findViewById(R.id.tv_title)).getText());
    }

    /**
     * Sends a down, one move and an up at the same y through the activity, so the menu sees a
     * whole horizontal drag.
     */
    private void swipe(float fromX, float toX, float y) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void touchesReachTheMenuOnlyByRule() {
        launch(null);
        int width = menu.getWidth(), y = menu.getHeight() / 2;
        // A drag starting on an ignored view must not open the menu.
        menu.addIgnoredView(activity.findViewById(R.id.container_body));
        swipe(10, width - 10, y);
        assertFalse(menu.isOpened());
        activity.changeFragment(new AboutFragment());
        idle();
        int[] at = new int[2];
        item(0).getLocationInWindow(at);
        // A tap on a menu item while the menu is closed does not reach it, so the body stays
        // AboutFragment.
        swipe(at[0] + 5, at[0] + 5, at[1] + 5);
        assertTrue(body() instanceof AboutFragment);

        // A right-to-left drag leaves the menu closed, and the left-to-right drag from before now
        // opens it.
        swipe(width - 10, 10, y);
        assertFalse(menu.isOpened());
        swipe(10, width - 10, y);
        assertTrue(menu.isOpened());
        idle();
        // A tap near the right edge while the menu is open closes it.
        swipe(width - 20, width - 20, y);
        assertFalse(menu.isOpened());
    }
}
