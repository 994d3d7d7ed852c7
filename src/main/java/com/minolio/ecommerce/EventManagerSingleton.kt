/*
 * Sends an Event to Firebase Analytics by copying its parameters into a Bundle and logging it
 * under the event name. EventManager is the single shared instance that callers use.
 */
package com.minolio.ecommerce

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

open class EventManagerSingleton {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun sendEvent(context: Context, event: Event) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        sendToFirebase(event)
    }

    private fun sendToFirebase(event: Event) {
        val params = Bundle()
        // When params is null, the event is logged with an empty Bundle.
        event.params?.forEach { (key, value) -> params.putString(key, value) }

        firebaseAnalytics.logEvent(event.eventName, params)
    }
}

object EventManager : EventManagerSingleton()
