/*
 * Stores a language string and a first-time flag in the app's private preferences file. Writes use
 * apply, which saves to disk in the background while reads in the same process see the new value
 * at once.
 */
package com.landebex.farmanemaulaali.classes;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefrencesHelper {
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_FIRST_TIME = "first_time";
    private final SharedPreferences preferences;

    public PrefrencesHelper(Context context) {
        preferences = context.getSharedPreferences("hazratali_preferences", Context.MODE_PRIVATE);
    }

    /** The stored language, "" when none was chosen. */
    public String getLanguage() {
        return preferences.getString(KEY_LANGUAGE, "");
    }

    public void setLanguage(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
    }

    /** True once the quote notification has been posted. */
    public boolean getFirstTime() {
        // A flag never stored reads as false.
        return preferences.getBoolean(KEY_FIRST_TIME, false);
    }

    public void setFirstTime(boolean firstTime) {
        preferences.edit().putBoolean(KEY_FIRST_TIME, firstTime).apply();
    }
}
