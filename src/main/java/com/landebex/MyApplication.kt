/*
 * Creates the Firebase Analytics instance at startup and holds it for the analytics extension
 * functions to log through.
 */
package com.landebex

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

class MyApplication : Application() {
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate() {
        super.onCreate()
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

    }
}
