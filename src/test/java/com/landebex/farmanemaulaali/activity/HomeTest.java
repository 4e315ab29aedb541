package com.landebex.farmanemaulaali.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity activity;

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
        shadowOf(activity).getNextStartedActivity(); // the notification permission request
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Object body() {
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    private View item(int index) {
        return ((ViewGroup) activity.getResideMenu().findViewById(R.id.layout_left_menu)).getChildAt(index);
    }

    private String click(View view) {
        view.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getDataString();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void onlineWithoutAdShowsLoaderThenStatus() throws Exception {
        int requests = InterstitialAd.loadRequests;
        launch(null);
        Dialog loader = ShadowDialog.getLatestDialog();
        assertNotNull(loader.findViewById(R.id.loadingView));
        assertEquals(requests + 1, InterstitialAd.loadRequests);
        assertTrue(body() instanceof StatusFragment);
        waitFor(() -> !loader.isShowing());
    }

    @Test
    public void deliveredAdIsShownThenStatus() {
        InterstitialAd.deliverNextLoad();
        launch(null);
        assertNull(activity.mInterstitialAd);
        assertTrue(body() instanceof StatusFragment);
    }

    @Test
    public void offlineShowsStatusWithoutAdRequest() {
        TestHost.setOnline(false);
        int requests = InterstitialAd.loadRequests;
        launch(null);
        assertEquals(requests, InterstitialAd.loadRequests);
        assertTrue(body() instanceof StatusFragment);
    }

    @Test
    public void menuItemsDoTheirThing() {
        launch(null);
        ResideMenu menu = activity.getResideMenu();
        activity.findViewById(R.id.title_bar_left_menu).performClick();
        assertNotNull(menu.findViewById(R.id.ivGift).getAnimation());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(menu.isOpened());
        assertEquals(0.5f, menu.getChildAt(menu.getChildCount() - 1).getScaleX(), 0.001f);
        assertEquals(9, ((ViewGroup) menu.findViewById(R.id.layout_left_menu)).getChildCount());

        click(item(1));
        assertFalse(activity.getResideMenu().isOpened());
        assertTrue(body() instanceof FarmaanFragment);
        click(item(0));
        assertTrue(body() instanceof StatusFragment);
        click(item(6));
        assertTrue(body() instanceof AboutFragment);
        assertEquals(activity.getString(R.string.lbl_about), ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("mailto:" + activity.getString(R.string.email), click(activity.findViewById(R.id.tvAboutEmail)));

        assertEquals(Apis.HAZRAT_ALI_INSTA_URL, click(item(3)));
        assertEquals(Apis.HAZRAT_ALI_Y_TUBE_URL, click(item(4)));
        assertEquals(Apis.MORE_APPS_URL, click(item(7)));
        item(5).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.share_apps_message),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        item(8).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Apis.PRIVACY_POLICY_URL, privacy.getStringExtra("url"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        assertEquals(Apis.PRIVACY_POLICY_URL, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, Apis.PRIVACY_POLICY_URL);
        assertEquals(View.GONE, web.findViewById(R.id.progress).getVisibility());

        item(2).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void languageDoneStoresChoiceAndRestartsInItWithoutAd() {
        launch(null);
        item(2).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.bDone).performClick();
        assertFalse(popup.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        item(2).performClick();
        popup.findViewById(R.id.radio2).performClick();
        popup.findViewById(R.id.bDone).performClick();
        assertEquals(Constants.LANGUAGE_GUJARATI, new PrefrencesHelper(activity).getLanguage());
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals("self", restart.getStringExtra("from"));

        InterstitialAd.deliverNextLoad();
        launch(restart);
        assertNotNull(activity.mInterstitialAd);
        assertTrue(body() instanceof StatusFragment);
        assertEquals("સ્ટેટસ", ((TextView) item(0).findViewById(R.id.tv_title)).getText().toString());
    }

    private void swipe(float fromX, float toX, float y) {
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time, action, action == MotionEvent.ACTION_DOWN ? fromX : toX, y, 0));
        }
    }

    @Test
    public void swipeOpensOnlyTheEnabledSideAndTapOnContentCloses() {
        launch(null);
        ResideMenu menu = activity.getResideMenu();
        int width = menu.getWidth(), y = menu.getHeight() / 2;
        swipe(width - 10, 10, y);
        assertFalse(menu.isOpened());
        swipe(10, width - 10, y);
        assertTrue(menu.isOpened());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        swipe(width - 20, width - 20, y);
        assertFalse(menu.isOpened());
    }
}
