// Stand-in for Firebase Crashlytics: no crash reports are sent.
package com.google.firebase.crashlytics

object FirebaseCrashlytics {
    fun getInstance() = this

    /**
     * Ignores the flag, which Crashlytics uses to turn report collection on or off.
     */
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {}
}
