/*
 * Starts LivePerson messaging with the brand id from string resources and the app's package name,
 * acting as its own init callback, so the outcome is only logged under the LivePersonHelper tag.
 */
package com.minolio.ecommerce.livePerson

import android.content.Context
import android.util.Log
import com.liveperson.messaging.sdk.api.InitLivePersonCallBack
import com.liveperson.messaging.sdk.api.LivePerson
import com.minolio.ecommerce.R

object LivePersonHelper : InitLivePersonCallBack {

    fun init(context: Context) =
        LivePerson.initialize(context, context.getString(R.string.liveperson_brand_id), context.packageName, this)

    override fun onInitSucceed() {
        Log.i("LivePersonHelper", "LivePerson initialized")
    }

    override fun onInitFailed(e: Exception) {
        Log.e("LivePersonHelper", "LivePerson failed to initialize", e)
    }
}
