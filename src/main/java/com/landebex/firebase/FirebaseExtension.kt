package com.landebex.firebase

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging

/** The push topic every install of the app listens to. */
const val APP_TOPIC = "hazrat_ali"

/**
 * subscribeToTopic returns before the subscription is done, because Firebase runs it off the main
 * thread.
 */
fun Context.subscribeTopic() {
    FirebaseMessaging.getInstance().subscribeToTopic(APP_TOPIC)
}
