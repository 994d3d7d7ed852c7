/*
 * Opens Facebook login from the current activity and resolves the JS promise with the access
 * token, or rejects it when none arrives.
 */
package com.minolio.ecommerce.auth

import android.content.Intent
import com.facebook.login.LoginManager
import com.facebook.react.bridge.*
import com.minolio.ecommerce.MainActivity

class FacebookAuthenticator(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    @ReactMethod
    fun logIn(promise: Promise) {
        (currentActivity as MainActivity).facebookAuthenticator = this
        LoginManager.logIn(currentActivity!!) { token ->
            if (token != null) promise.resolve(token) else promise.reject("facebook_login_cancelled", "Facebook login was cancelled")
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
            LoginManager.onActivityResult(requestCode, resultCode, data)
}
