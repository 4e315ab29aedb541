/*
 * Static helpers for the screens: fonts picked by the language stored in PrefrencesHelper, share
 * and link intents, the app settings screen, short toasts and a shake animation. The intents are
 * started from the given context without adding a new-task flag.
 */
package com.landebex.farmanemaulaali.utility;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.landebex.farmanemaulaali.classes.PrefrencesHelper;
import com.landebex.hazratali.R;

public class Utility {

    /** The bold font of the stored language; English when none is stored. */
    public static Typeface getBoldTypefaceById(Context context) {
        return getTypeface(context, R.font.english_bold, R.font.hindi_bold, R.font.gujarati_bold);
    }

    public static Typeface getSemiBoldTypefaceById(Context context) {
        return getTypeface(context, R.font.english_semi_bold, R.font.hindi_semibold, R.font.gujarati_semi_bold);
    }

    /**
     * Compares case-insensitively and falls back to English for an empty or unknown value: "Hindi"
     * picks the Hindi font, while "" and "french" get the English one.
     */
    private static Typeface getTypeface(Context context, int english, int hindi, int gujarati) {
        // Read on every call, so a language change applies to fonts fetched afterwards.
        String language = new PrefrencesHelper(context).getLanguage();
        if (language.equalsIgnoreCase(Constants.LANGUAGE_HINDI)) return ResourcesCompat.getFont(context, hindi);
        if (language.equalsIgnoreCase(Constants.LANGUAGE_GUJARATI)) return ResourcesCompat.getFont(context, gujarati);
        return ResourcesCompat.getFont(context, english);
    }

    public static void shareApp(Context context) {
        // Plain text goes through a chooser titled share_using, so the user picks the target app
        // each time.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_app));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_apps_message));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_using)));
    }

    public static void moreApps(Context context) {
        openUrl(context, Apis.MORE_APPS_URL);
    }

    public static void openInstagram(Context context, String url) {
        openUrl(context, url);
    }

    public static void openYT(Context context, String url) {
        openUrl(context, url);
    }

    /**
     * The Instagram, YouTube and more-apps links all open with ACTION_VIEW in whichever app
     * handles the URL.
     */
    private static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openAppSettings(Context context) {
        // The package: URI selects this app's own page in the system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void toastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void shakesAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.shake));
    }
}
