// Stand-in for LivePerson's messaging SDK: no account; an empty brand id fails.
package com.liveperson.messaging.sdk.api

import android.content.Context

interface InitLivePersonCallBack {
    fun onInitSucceed()
    fun onInitFailed(e: Exception)
}

object LivePerson {
    /**
     * Succeeds for any non-empty brand id without contacting LivePerson.
     */
    fun initialize(context: Context, brandId: String, appId: String, callBack: InitLivePersonCallBack) =
        if (brandId.isEmpty()) callBack.onInitFailed(Exception("No brand id")) else callBack.onInitSucceed()
}
