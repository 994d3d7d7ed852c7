// Stand-in for Firebase Analytics: events go to the device log while collection is on.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

object FirebaseAnalytics {
    private var enabled = true

    fun getInstance(context: Context) = this

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) {
        // Writes the event to the log instead of uploading it.
        if (enabled) Log.i("FA", "$name $params")
    }
}
