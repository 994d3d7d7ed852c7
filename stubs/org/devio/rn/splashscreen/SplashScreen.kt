// Stand-in for react-native-splash-screen: a plain dialog over the activity.
package org.devio.rn.splashscreen

import android.app.Activity
import android.app.Dialog

object SplashScreen {
    fun show(activity: Activity) {
        // Shows an empty dialog, whereas the library inflates the launch_screen layout.
        Dialog(activity).show()
    }
}
