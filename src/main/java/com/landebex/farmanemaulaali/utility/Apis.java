/*
 * Holds the server base URL, read once from a system property when the class loads, plus the app
 * id and the fixed links the app opens.
 */
package com.landebex.farmanemaulaali.utility;

/**
 * BASE_URL is not final; APIClient rebuilds its client when the value changes.
 */
public class Apis {
    /** The media server; the setting "hazratali.server" points it elsewhere, it defaults to this machine. */
    public static String BASE_URL = System.getProperty("hazratali.server", "http://localhost:8080/");
    public static final int APP_Id = 1;

    public static final String HAZRAT_ALI_INSTA_URL = "https://www.instagram.com/example_account/";
    public static final String HAZRAT_ALI_Y_TUBE_URL = "https://www.youtube.com/@example_account";
    public static final String PRIVACY_POLICY_URL = "https://sites.example/hazratali/privacy-policy";
    public static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Landebex";
    public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.landebex.hazratali";
}
