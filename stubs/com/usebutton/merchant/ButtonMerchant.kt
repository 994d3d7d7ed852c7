// Stand-in for Button; the property button.postInstallLink stands for its link server.
package com.usebutton.merchant

import android.content.Context
import android.content.Intent
import android.net.Uri

fun interface PostInstallIntentListener {
    fun onResult(intent: Intent?, error: Throwable?)
}

object ButtonMerchant {
    var appId: String? = null

    fun configure(context: Context, appId: String) {
        this.appId = appId
    }

    fun trackIncomingIntent(context: Context, intent: Intent) {
        intent.data?.getQueryParameter("btn_ref")?.let { prefs(context).edit().putString("token", it).apply() }
    }

    fun getAttributionToken(context: Context) = prefs(context).getString("token", null)

    /**
     * Answers at once from a system property rather than from Button's link service.
     */
    fun handlePostInstallIntent(context: Context, listener: PostInstallIntentListener) =
        listener.onResult(System.getProperty("button.postInstallLink")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }, null)

    private fun prefs(context: Context) = context.getSharedPreferences("button", 0)
}
