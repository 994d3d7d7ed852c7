// Stand-in for CodePush: with no update server, the bundle shipped in the assets.
package com.microsoft.codepush.react

object CodePush {
    /**
     * Fixed path, whereas CodePush returns a downloaded update's bundle when there is one.
     */
    fun getJSBundleFile() = "assets://index.android.bundle"
}
