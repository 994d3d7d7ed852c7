// Stand-in for Firebase: no Firebase project to connect to.
package com.google.firebase

import android.content.Context

object FirebaseApp {
    /**
     * Connects nothing, whereas Firebase's initializeApp sets up the default app.
     */
    fun initializeApp(context: Context) {}
}
