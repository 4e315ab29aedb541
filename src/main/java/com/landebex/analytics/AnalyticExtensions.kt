/*
 * Turns app actions into Firebase Analytics events. Each helper builds a Bundle keyed by the
 * constants in Events.kt and logs it through the instance held by MyApplication. The application
 * context must therefore be a MyApplication whose onCreate has already run. Screen and language
 * logs call logEvent directly, and the rest go through saveCustomEvents. Command copy and share
 * events also carry the language saved in PrefrencesHelper.
 */
package com.landebex.analytics

import android.content.Context
import android.os.Bundle
import com.landebex.MyApplication
import com.landebex.farmanemaulaali.classes.PrefrencesHelper

/**
 * Every screen view is logged under the single event name EVENT_SCREEN, so screens differ only by
 * the "name" parameter.
 */
fun Context.saveScreenLogs(screenName: String) {
    val bundle = Bundle()
    bundle.putString(EVENT_VALUE_NAME, screenName)
    (applicationContext as MyApplication).mFirebaseAnalytics.logEvent(EVENT_SCREEN, bundle)
}

fun Context.saveChangeLanguageLogs(language: String) {
    val bundle = Bundle()
    bundle.putString(EVENT_VALUE_NAME, language)
    (applicationContext as MyApplication).mFirebaseAnalytics.logEvent(EVENT_CHANGE_LANGUAGE, bundle)
}

fun Context.saveCustomEvents(bundle: Bundle, eventName: String) {
    (applicationContext as MyApplication).mFirebaseAnalytics.logEvent(
        eventName,
        bundle
    )
}

fun Context.saveCommandsCopyLogs(name: String) {
    val prefrencesHelper = PrefrencesHelper(this)
    val bundle = Bundle()
    bundle.putString(EVENT_VALUE_NAME, name)
    // The language is read from preferences on each call, so the event records the language in use
    // at that moment.
    bundle.putString(EVENT_VALUE_LANGUAGE, prefrencesHelper.language)
    saveCustomEvents(bundle, EVENT_COMMANDS_COPY)

}

fun Context.saveCommandsShareLogs(name: String) {
    val prefrencesHelper = PrefrencesHelper(this)
    val bundle = Bundle()
    bundle.putString(EVENT_VALUE_NAME, name)
    bundle.putString(EVENT_VALUE_LANGUAGE, prefrencesHelper.language)
    saveCustomEvents(bundle, EVENT_COMMANDS_SHARE)

}
fun Context.saveStatusDownloadLogs(name: String) {
    val bundle = Bundle()
    bundle.putString(EVENT_VALUE_NAME, name)
    saveCustomEvents(bundle, EVENT_STATUS_DOWNLOAD)

}

fun Context.saveStatusShareLogs(name: String) {
    val bundle = Bundle()
    bundle.putString(EVENT_VALUE_NAME, name)
    saveCustomEvents(bundle, EVENT_STATUS_SHARE)

}
