/*
 * Hands React Native both sign-in modules, each built on the given context, so JS can call logIn
 * and signIn.
 */
package com.minolio.ecommerce.common

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.minolio.ecommerce.auth.*

class GeminiRNPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext) =
            listOf(FacebookAuthenticator(reactContext), GoogleAuthenticator(reactContext))
}
