/*
 * Hosts the React Native screen and handles incoming links, sign-in results and push taps. bttn.io
 * link paths, from the launch intent or a deferred post-install intent, are saved to preferences
 * with an attribution token. Activity results go to whichever authenticators are set. Intents
 * flagged as opened from a push are rebroadcast through the React context.
 */
package com.minolio.ecommerce

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.minolio.ecommerce.auth.FacebookAuthenticator
import com.minolio.ecommerce.auth.GoogleAuthenticator
import com.usebutton.merchant.ButtonMerchant
import com.usebutton.merchant.PostInstallIntentListener
import org.devio.rn.splashscreen.SplashScreen

class MainActivity: ReactActivity() {


    var facebookAuthenticator: FacebookAuthenticator? = null
    var googleAuthenticator: GoogleAuthenticator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        SplashScreen.show(this);

        // Passing null instead of savedInstanceState means the superclass restores no state from
        // an earlier instance.
        super.onCreate(null)

        ButtonMerchant.trackIncomingIntent(this,intent)
        emitBttnPath(intent)
        // The listener ignores its error argument and handles only a non-null deferred intent.
        ButtonMerchant.handlePostInstallIntent(this, PostInstallIntentListener { intent: Intent?, error: Throwable? ->
            if (intent != null) {
               emitBttnPath(intent)
            }
        })
    }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
       super.onActivityResult(requestCode, resultCode, data)
       // Each authenticator is skipped while its field is null.
       facebookAuthenticator?.onActivityResult(requestCode,resultCode, data)
       googleAuthenticator?.onActivityResult(requestCode,resultCode, data)

    }

    private fun emitBttnPath(intent: Intent) {

        val sharedPreferences = this.getSharedPreferences("buttonPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        intent.data?.let { data ->
            data.host?.takeIf { it.contains("bttn.io") }?.let {
                // For path /p/1 and query a=b this gives /p/1?a=b, which becomes
                // /p/1?a=b&btn_ref=<token> when no btn_ref is present.
                var strPath = data.path + "?" + (data.query ?: "")
                val params: WritableMap = Arguments.createMap()
                if (strPath.contains("btn_ref") == false) {
                    strPath = "$strPath&btn_ref=${ButtonMerchant.getAttributionToken(this)}"
                }
                params.putString("path", strPath)
                // Stored under buttonUrl in the private buttonPrefs file, replacing any earlier
                // link.
                editor.putString("buttonUrl", strPath)
                editor.apply()
            }
        }


    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The broadcast is sent only when the OPENED_FROM_PUSH extra is true, and it is skipped
        // when no React context exists yet.
        if (intent?.getBooleanExtra("OPENED_FROM_PUSH", false) == true) {
            val notificationReceivedIntent = Intent().apply { action = "OPENED_FROM_PUSH" }
            reactInstanceManager.currentReactContext?.sendBroadcast(notificationReceivedIntent)

            setIntent(intent.setAction(null))
        }
    }

    /**
    * Returns the name of the main component registered from JavaScript. This is used to schedule
    * rendering of the component.
    */
    override fun getMainComponentName(): String = "gemini"

}
