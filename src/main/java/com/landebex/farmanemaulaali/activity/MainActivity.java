/*
 * Runs the home screen: a slide-in side menu whose items swap fragments into one container, open
 * outside links or open a language picker. On creation it applies the saved locale, builds the
 * menu and the language dialog, then either loads a full-screen interstitial ad when online or
 * goes straight to StatusFragment. Every ad outcome ends by showing StatusFragment. The flags
 * shouldLoadAds and adWaiting hold back an ad that loads while the activity is stopped until
 * onStart. Picking a language saves it and restarts the activity with from set to "self", which
 * skips the ad on that restart.
 */
package com.landebex.farmanemaulaali.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.landebex.analytics.AnalyticExtensionsKt;
import com.landebex.farmanemaulaali.classes.CheckInternetConnection;
import com.landebex.farmanemaulaali.classes.NotificationUtils;
import com.landebex.farmanemaulaali.classes.PrefrencesHelper;
import com.landebex.farmanemaulaali.fragment.AboutFragment;
import com.landebex.farmanemaulaali.fragment.FarmaanFragment;
import com.landebex.farmanemaulaali.fragment.StatusFragment;
import com.landebex.farmanemaulaali.residemenu.ResideMenu;
import com.landebex.farmanemaulaali.residemenu.ResideMenuItem;
import com.landebex.farmanemaulaali.utility.Apis;
import com.landebex.farmanemaulaali.utility.Constants;
import com.landebex.farmanemaulaali.utility.Utility;
import com.landebex.farmanemaulaali.webview.WebViewActivity;
import com.landebex.firebase.FirebaseExtensionKt;
import com.landebex.hazratali.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * Handles clicks for every menu item and the gift icon itself, so onClick tells them apart by
 * object identity.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private TextView toolbarTitle;
    private ResideMenu resideMenu;
    /**
     * Created in setUpMenu and compared by reference in onClick.
     */
    private ResideMenuItem itemHome, itemShare, itemAbout, itemMoreApps, itemInsta, itemYTube, itemMoreBhasa, itemStatus, itemPrivacyPolicy;
    CheckInternetConnection chInt;
    Context context;
    PrefrencesHelper pHelper;
    AlertDialog alertDialog;
    /**
     * from holds the "from" intent extra, which is "self" when ChangeLanguage restarted this
     * activity and stays "" when the intent has no extras.
     */
    String from = "", language = "";

    /**
     * Set when a load succeeds, and cleared after the ad is dismissed or fails to show, so the
     * same ad is never shown twice.
     */
    InterstitialAd mInterstitialAd;
    /**
     * True only between onStart and onStop; despite its name, it decides whether a loaded ad may
     * be shown, not whether one is loaded.
     */
    boolean shouldLoadAds = false;
    /**
     * Set by showAd when an ad is ready while the activity is stopped; onStart consumes it.
     */
    boolean adWaiting = false;
    private String TAG = "MainActivity";
    private ImageView ivGift;
    RelativeLayout rlTop;
    /**
     * Matched against requestCode in onRequestPermissionsResult.
     */
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_reside_menu_activity);
        context = this;
        // The ads SDK is initialized before loadAD requests an ad below.
        MobileAds.initialize(MainActivity.this);
        // from must be read before any ad callback reaches showAd, which checks it.
        loadBundle();
        // init creates chInt and pHelper, which the next lines use, so it must run first.
        init();

        // Online, the dialog stays up until showAd or changeFragment hides it; offline, no ad is
        // requested and the status screen appears at once.
        if (chInt.checkInternet()) {
            showDialog();
            loadAD();
        } else {
            changeFragment(new StatusFragment());
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU) on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (isNotificationPermissionGranted()) {
                checkAndDisplayNotification();
            } else {
                // The answer arrives in onRequestPermissionsResult, which posts the notification
                // if it is granted.
                requestNotificationPermission();
            }
        }  else {
            // Permission is not needed on Android versions lower than 13
            checkAndDisplayNotification();
        }
        // Runs on every creation, including the restart after a language change.
        FirebaseExtensionKt.subscribeTopic(context);

        // Only rlTop is adjusted, and its top margin is left as it is.
        ViewCompat.setOnApplyWindowInsetsListener(rlTop, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Apply the system bar insets as left, bottom and right margins of the view.

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = insets.left;
            mlp.bottomMargin = insets.bottom;
            mlp.rightMargin = insets.right;
            v.setLayoutParams(mlp);
            // CONSUMED keeps the insets from passing down to descendant views.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * A false flag means no quote notification has been posted yet; displayNotification sets it to
     * true after a successful post, so later calls do nothing.
     */
    private void checkAndDisplayNotification() {
        if (!pHelper.getFirstTime()) {
            displayNotification();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set before the adWaiting check so that showAd, called just below, shows the ad instead
        // of deferring it again.
        shouldLoadAds = true;
        // An ad that loaded while the activity was stopped is shown now.
        if (adWaiting) {
            adWaiting = false;
            showAd();
        }
    }

    @Override
    protected void onStop() {
        // Cleared before super.onStop so that an ad loading from here on is deferred rather than
        // shown over a stopped activity.
        shouldLoadAds = false;
        super.onStop();
    }

    public void loadBundle() {
        try {
            // getExtras() returns null when the intent carries no extras; the resulting
            // NullPointerException is caught and from keeps "".
            from = getIntent().getExtras().getString("from");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAD() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from resources; success shows the ad at once through showAd, and
        // failure falls back to the status screen.
        InterstitialAd.load(this, getString(R.string.admob_main_page_big_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // The full-screen callback is attached before showAd so that dismissal and show
                // failure are both handled.
                initFullScreenContentCallback();
                showAd();
                Log.i(TAG, "onAdLoaded--->");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, "onAdFailedToLoad---> " + loadAdError.toString());
                mInterstitialAd = null;
                // changeFragment also hides the dialog shown in onCreate.
                changeFragment(new StatusFragment());
            }
        });
    }

    /**
     * Traced cases: if the activity is finishing, nothing happens; if no ad is loaded or from is
     * "self", StatusFragment is shown; otherwise the ad is shown if the activity is started, or
     * deferred. For example, after a language change from is "self", so a freshly loaded ad is
     * skipped and the status screen appears.
     */
    public void showAd() {
        if (!isFinishing()) {
            if (mInterstitialAd != null && !"self".equalsIgnoreCase(from)) {
                // If the activity is stopped, the loaded ad waits behind the loader until onStart.
                if (shouldLoadAds) {
                    hideDialog();
                    mInterstitialAd.show(this);
                } else {
                    adWaiting = true;
                }

                Log.d("TAG", "ADD SHOW");
            } else {
                changeFragment(new StatusFragment());
            }
        }
    }

    //region ------- Init Method ------------

    public void init() {

        toolbarTitle = findViewById(R.id.toolbar_title);
        rlTop = findViewById(R.id.rlTop);

        // Both helpers must exist before onCreate checks the network and before the stored
        // language is read next.
        pHelper = new PrefrencesHelper(context);
        chInt = new CheckInternetConnection(context);

        // The locale has to be applied before setUpMenu() and initLanguagePopup(), because both
        // read localized strings through getString. A stored value matching none of the three
        // constants leaves the current locale unchanged.
        String language = pHelper.getLanguage();
        if (language.equalsIgnoreCase(Constants.LANGUAGE_HINDI)) {
            ChangeLanguageWithoutIntent("hi");
        } else if (language.equalsIgnoreCase(Constants.LANGUAGE_GUJARATI)) {
            ChangeLanguageWithoutIntent("gu");
        } else if (language.equalsIgnoreCase(Constants.LANGUAGE_ENGLISH)) {
            ChangeLanguageWithoutIntent("en");
        }

        // Menu labels are read with getString here, so they already use the locale set above.
        setUpMenu();
        initLanguagePopup();

        // Runs after the locale change, so the title styling is not lost to it.
        toolbarTitle.setTypeface(Utility.getBoldTypefaceById(this));
        toolbarTitle.setTextColor(getResources().getColor(R.color.hambergerColor));
    }
    //endregion

    //region ------- OnClick event listener ------------
    @Override
    public void onClick(View v) {

        // Any click that matches no branch still falls through to closeMenu at the end.
        if (v == itemHome) {
            changeFragment(new FarmaanFragment());
        } else if (v == itemShare) {
            AnalyticExtensionsKt.saveScreenLogs(context, "menu_share_app");
            Utility.shareApp(context);
        } else if (v == itemAbout) {
            changeFragment(new AboutFragment());
        } else if (v == itemMoreApps) {
            AnalyticExtensionsKt.saveScreenLogs(context, "menu_more_apps");
            Utility.moreApps(context);
        } else if (v == itemMoreBhasa) {
            // The dialog was built once in initLanguagePopup and is reused each time; the layout
            // call widens it to full width with height wrapping its content.
            alertDialog.show();
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (v == ivGift) {
            // The gift icon only closes the menu.
        } else if (v == itemStatus) {
            changeFragment(new StatusFragment());
        } else if (v == itemInsta) {
            AnalyticExtensionsKt.saveScreenLogs(context, "insta_click");
            Utility.openInstagram(context, Apis.HAZRAT_ALI_INSTA_URL);
        } else if (v == itemYTube) {
            AnalyticExtensionsKt.saveScreenLogs(context, "y_tube_click");
            Utility.openYT(context, Apis.HAZRAT_ALI_Y_TUBE_URL);
        } else if (v == itemPrivacyPolicy) {
            // WebViewActivity receives the page to load in the "url" extra.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", Apis.PRIVACY_POLICY_URL);
            startActivity(intent);
        }

        // Runs after every branch, so every item, including the gift icon, closes the menu.
        resideMenu.closeMenu();
    }
    //endregion

    private void setUpMenu() {

        // attach to current activity;
        resideMenu = new ResideMenu(this, -1, -1);
        resideMenu.setBackgroundResource(R.drawable.common_bg);
        // The menu must be attached before ivGift can be looked up inside its view.
        resideMenu.attachToActivity(this);
        ivGift = resideMenu.findViewById(R.id.ivGift);
        ivGift.setOnClickListener(this);
        // Each time the menu opens, the gift icon shakes; closing does nothing.
        resideMenu.setMenuListener(new ResideMenu.OnMenuListener() {
            @Override
            public void openMenu() {
                Utility.shakesAnimation(ivGift);
            }

            @Override
            public void closeMenu() {
            }
        });

        // create menu items;
        resideMenu.setScaleValue(0.5f);
        resideMenu.setSwipeDirectionDisable(1);

        // Labels are fixed when built, so a new language only shows after ChangeLanguage restarts
        // the activity.
        itemHome = new ResideMenuItem(this, getString(R.string.lbl_farman));
        itemMoreBhasa = new ResideMenuItem(this, getString(R.string.lbl_bhasha));

        itemInsta = new ResideMenuItem(this, getString(R.string.lbl_insta));
        itemYTube = new ResideMenuItem(this, getString(R.string.lbl_y_tube));
        itemShare = new ResideMenuItem(this, getString(R.string.lbl_share_app));
        itemAbout = new ResideMenuItem(this, getString(R.string.lbl_about));
        itemMoreApps = new ResideMenuItem(this, getString(R.string.lbl_more_apps));
        itemStatus = new ResideMenuItem(this, getString(R.string.lbl_status));
        itemPrivacyPolicy = new ResideMenuItem(this, getString(R.string.lbl_privacy_policy));


        // Every item shares this activity as its listener, and onClick tells them apart by
        // reference.
        itemHome.setOnClickListener(this);
        itemInsta.setOnClickListener(this);
        itemYTube.setOnClickListener(this);
        itemShare.setOnClickListener(this);
        itemAbout.setOnClickListener(this);
        itemMoreApps.setOnClickListener(this);
        itemMoreBhasa.setOnClickListener(this);
        itemStatus.setOnClickListener(this);
        itemPrivacyPolicy.setOnClickListener(this);

        resideMenu.addMenuItem(itemStatus, 0);
        resideMenu.addMenuItem(itemHome, 0);
        resideMenu.addMenuItem(itemMoreBhasa, 0);

        resideMenu.addMenuItem(itemInsta, 0);
        resideMenu.addMenuItem(itemYTube, 0);
        resideMenu.addMenuItem(itemShare, 0);
        resideMenu.addMenuItem(itemAbout, 0);
        resideMenu.addMenuItem(itemMoreApps, 0);
        resideMenu.addMenuItem(itemPrivacyPolicy, 0);

        // The toolbar's left button is the tap path into the menu.
        findViewById(R.id.title_bar_left_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resideMenu.openMenu(0);
            }
        });
    }

    //region ------- Fragment Change Method ------------
    public void changeFragment(Fragment targetFragment) {
        // Every screen change first hides the dialog, so any path that ends here also clears it.
        hideDialog();
        resideMenu.clearIgnoredViewList();
        // Every fragment replaces the content of container_body under the same "fragment" tag.
        // commitAllowingStateLoss lets the commit go through even after state has been saved, for
        // example when an ad callback fires while the activity is stopped.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_body, targetFragment, "fragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the menu first; whether it also reaches the activity's own views
        // depends on ResideMenu.dispatchTouchEvent.
        return resideMenu.dispatchTouchEvent(ev);
    }

    /**
     * Returns the menu created in setUpMenu; it is null before init has run.
     */
    public ResideMenu getResideMenu() {
        return resideMenu;
    }
    //endregion

    //region ----------- Init Language Popup -----------
    public void initLanguagePopup() {

        // Built once per activity instance; each click on the language item shows this same
        // dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.full_screen_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.language_popup, null);

        final RadioGroup radioGroup = view.findViewById(R.id.rg);

        RadioButton rb1 = radioGroup.findViewById(R.id.radio1);
        rb1.setTypeface(Utility.getSemiBoldTypefaceById(context));

        RadioButton rb2 = radioGroup.findViewById(R.id.radio2);
        rb2.setTypeface(Utility.getSemiBoldTypefaceById(context));

        RadioButton rb3 = radioGroup.findViewById(R.id.radio3);
        rb3.setTypeface(Utility.getSemiBoldTypefaceById(context));

        String language = pHelper.getLanguage();

        // Preselects the stored language. A stored value matching none of the three leaves all
        // buttons unchecked, and Done then only dismisses the dialog.
        if (language.equalsIgnoreCase(Constants.LANGUAGE_HINDI)) {
            rb1.setChecked(true);
            rb2.setChecked(false);
            rb3.setChecked(false);
        } else if (language.equalsIgnoreCase(Constants.LANGUAGE_GUJARATI)) {
            rb1.setChecked(false);
            rb2.setChecked(true);
            rb3.setChecked(false);
        } else if (language.equalsIgnoreCase(Constants.LANGUAGE_ENGLISH)) {
            rb1.setChecked(false);
            rb2.setChecked(false);
            rb3.setChecked(true);
        }

        //region ------- Button Done Click Event ------------

        final Button bDone = view.findViewById(R.id.bDone);
        bDone.setTypeface(Utility.getBoldTypefaceById(context));
        bDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns -1 when no button is checked, which matches no branch below.
                int selectedId = radioGroup.getCheckedRadioButtonId();

                if (selectedId == R.id.radio1) {
                    pHelper.setLanguage(Constants.LANGUAGE_HINDI);
                    // The preference is saved before ChangeLanguage so the restarted activity
                    // reads the new value in init.
                    ChangeLanguage("hi");
                } else if (selectedId == R.id.radio2) {
                    pHelper.setLanguage(Constants.LANGUAGE_GUJARATI);
                    ChangeLanguage("gu");
                } else if (selectedId == R.id.radio3) {
                    pHelper.setLanguage(Constants.LANGUAGE_ENGLISH);
                    ChangeLanguage("en");
                }
                // Still runs after ChangeLanguage has called finish, so the dialog does not stay
                // open on the closing activity.
                alertDialog.dismiss();
            }
        });
        //endregion

        alertDialogBuilder.setView(view);
        alertDialog = alertDialogBuilder.create();
        // Back or an outside tap closes the dialog without changing the language.
        alertDialog.setCancelable(true);

    }
    //endregion

    //region ------- Change Language Method ------------
    public void ChangeLanguage(String mLanguage) {
        // The language code becomes the process default locale and is pushed into the app's
        // resources, so getString returns the new language afterwards.
        Locale locale = new Locale(mLanguage);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

        // The restart rebuilds the menu and dialog in the new language; the "self" extra makes
        // showAd skip the ad on the new instance.
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        intent.putExtra("from", "self");
        // The no-animation flag and the zero transitions around finish and startActivity make the
        // restart appear instantaneous.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
        // The logged value is the short code, such as "hi", not the Constants value saved in
        // preferences.
        AnalyticExtensionsKt.saveChangeLanguageLogs(context, mLanguage);
    }

    /**
     * Used during init, where the layout is about to be built anyway, so no restart is needed.
     */
    public void ChangeLanguageWithoutIntent(String mLanguage) {
        Locale locale = new Locale(mLanguage);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

    }
    //endregion

    public ArrayList<String[]> getQuotesArray() {
        // Returns sixteen quote categories in a fixed order, read fresh from resources on each
        // call in the current locale.
        ArrayList<String[]> quotesArrays = new ArrayList<>();
        String[] razaEIlahi = getResources().getStringArray(R.array.array_raza_e_ilahi);
        String[] maa = getResources().getStringArray(R.array.array_maa);
        String[] akhlak = getResources().getStringArray(R.array.array_akhlak);
        String[] gunah = getResources().getStringArray(R.array.array_gunah);
        String[] amal = getResources().getStringArray(R.array.array_amal);
        String[] sabr = getResources().getStringArray(R.array.array_sabr);
        String[] nazar = getResources().getStringArray(R.array.array_nazar);
        String[] zaban = getResources().getStringArray(R.array.array_zaban);
        String[] dua = getResources().getStringArray(R.array.array_dua);
        String[] rizk = getResources().getStringArray(R.array.array_rizk);
        String[] nasib = getResources().getStringArray(R.array.array_nasib);
        String[] maut = getResources().getStringArray(R.array.array_maut);
        String[] dosti = getResources().getStringArray(R.array.array_dosti);
        String[] kadviSachhai = getResources().getStringArray(R.array.array_kadvi_sachhai);
        String[] maalVaDuniya = getResources().getStringArray(R.array.array_maal_va_duniya);
        String[] vyaaj = getResources().getStringArray(R.array.array_vyaaj);

        quotesArrays.add(razaEIlahi);
        quotesArrays.add(maa);
        quotesArrays.add(akhlak);
        quotesArrays.add(gunah);
        quotesArrays.add(amal);
        quotesArrays.add(sabr);
        quotesArrays.add(nazar);
        quotesArrays.add(zaban);
        quotesArrays.add(dua);
        quotesArrays.add(rizk);
        quotesArrays.add(nasib);
        quotesArrays.add(maut);
        quotesArrays.add(dosti);
        quotesArrays.add(kadviSachhai);
        quotesArrays.add(maalVaDuniya);
        quotesArrays.add(vyaaj);
        return quotesArrays;
    }

    private void displayNotification() {
        try {
            Random random = new Random();
            // With sixteen categories, nextInt(16) gives 0 to 15; for example, 3 picks
            // array_gunah. getQuotesArray runs twice here, and both calls return the same order,
            // so the index stays valid.
            int randomNumber = random.nextInt(getQuotesArray().size());
            String[] categoryQuotes = getQuotesArray().get(randomNumber);
            // An empty category makes nextInt(0) throw IllegalArgumentException; the catch below
            // swallows it, so nothing is posted and the flag stays false for the next launch.
            String quote = categoryQuotes[random.nextInt(categoryQuotes.length)];
            new NotificationUtils(context).showSmallNotification(context.getString(R.string.app_name), quote);
            // Set only after the post succeeds, so a failure leaves the next launch free to try
            // again.
            pHelper.setFirstTime(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isNotificationPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both branches send the same request; the rationale case only adds a log line.
     */
    private void requestNotificationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.POST_NOTIFICATIONS)) {
            Log.e("TAG", "*** shouldShowRequestPermissionRationale");
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                    NOTIFICATION_PERMISSION_REQUEST_CODE);
        } else {
            // Request the permission
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                    NOTIFICATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            // An empty grantResults, as when the request is cancelled, counts as a denial and
            // leads to the settings dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                checkAndDisplayNotification();
            } else {
                // Permission denied
                Log.e("TAG", "*** Denied");
                showAlertDialog();
            }
        }
    }

    /**
     * Uses the platform android.app.AlertDialog, not the AppCompat one used for the language
     * dialog.
     */
    private void showAlertDialog() {
        new android.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.message_alert_notification_message))
                .setPositiveButton(getString(R.string.lbl_settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the user to the app's system settings, where the denied permission
                        // can still be turned on.
                        Utility.openAppSettings(context);
                    }
                })
                .setNegativeButton(getString(R.string.lbl_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Must be attached before mInterstitialAd.show, since it clears the reference and moves on to
     * the status screen when the ad ends.
     */
    private void initFullScreenContentCallback() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "---> Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d(TAG, "----> Ad dismissed fullscreen content.");
                mInterstitialAd = null;
                // Closing the ad always leads to the status screen.
                changeFragment(new StatusFragment());
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e(TAG, "--->  Ad failed to show fullscreen content.");
                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                mInterstitialAd = null;
                // A failed show leads to the same screen as a dismissed ad, so the user is never
                // left behind the dialog.
                changeFragment(new StatusFragment());
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "--->  Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "---> Ad showed fullscreen content.");
            }

        });
    }


}
