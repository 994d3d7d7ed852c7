/*
 * Starts Google sign-in from the current activity and settles the JS promise with the account's ID
 * token once the activity result comes back through onActivityResult.
 */
package com.minolio.ecommerce.auth

import android.content.Intent
import com.facebook.react.bridge.*
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.minolio.ecommerce.MainActivity

private const val RC_SIGN_IN = 9001

class GoogleAuthenticator(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * Holds only the latest signIn's promise, and reading it before any signIn throws.
     */
    private lateinit var promise: Promise

    @ReactMethod
    fun signIn(promise: Promise) {
        this.promise = promise
        (currentActivity as MainActivity).googleAuthenticator = this
        currentActivity!!.startActivityForResult(GoogleSignIn.getSignInIntent(), RC_SIGN_IN)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are left alone.
        if (requestCode != RC_SIGN_IN) return
        val account = GoogleSignIn.getSignedInAccountFromIntent(data)
        if (account != null) promise.resolve(account.idToken) else promise.reject("google_sign_in_failed", "Google sign-in failed")
    }
}
