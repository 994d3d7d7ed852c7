// Stand-in for Google Sign-In: the sign-in screen answers its intent with the extra id_token.
package com.google.android.gms.auth.api.signin

import android.content.Intent

class GoogleSignInAccount(val idToken: String)

object GoogleSignIn {
    fun getSignInIntent() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")

    /**
     * Gives the account directly, whereas Google's version returns a Task.
     */
    fun getSignedInAccountFromIntent(data: Intent?) = data?.getStringExtra("id_token")?.let(::GoogleSignInAccount)
}
