// Stand-in for SoLoader: there are no native libraries here.
package com.facebook.soloader

import android.content.Context

object SoLoader {
    /**
     * Loads nothing, unlike SoLoader, which sets up native library loading.
     */
    fun init(context: Context, nativeExopackage: Boolean) {}
}
