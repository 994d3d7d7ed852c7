// Stand-in for Facebook Login: the login screen answers its intent with the extra access_token.
package com.facebook.login

import android.app.Activity
import android.content.Intent

object LoginManager {
    private lateinit var callback: (accessToken: String?) -> Unit

    fun logIn(activity: Activity, callback: (accessToken: String?) -> Unit) {
        this.callback = callback
        activity.startActivityForResult(Intent("com.facebook.LOGIN"), 64206)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancel and a failure both arrive as null here, whereas the Facebook SDK reports them
        // through separate callback methods.
        if (requestCode == 64206) callback(data?.getStringExtra("access_token")?.takeIf { resultCode == Activity.RESULT_OK })
    }
}
