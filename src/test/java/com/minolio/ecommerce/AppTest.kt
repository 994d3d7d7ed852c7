/*
 * Robolectric tests that run the app and check what it leaves behind. Each test relies on the
 * Application start alone, or launches MainActivity, optionally with a view intent built from a
 * link. It then reads log lines by tag, the buttonPrefs preferences, broadcast intents, or the
 * value a fake Promise received, and the sign-in test reaches the modules through the React
 * context that the activity start creates.
 */
package com.minolio.ecommerce

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.Promise
import com.minolio.ecommerce.auth.*
import com.usebutton.merchant.ButtonMerchant
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class AppTest {
    // Records only the last outcome and keeps the error code on reject, so tests can compare it
    // with a token.
    private class Result : Promise {
        var value: Any? = null
        override fun resolve(value: Any?) { this.value = value }
        override fun reject(code: String, message: String) { value = code }
    }

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    // A null link launches with no intent, and setup takes the activity through its start-up
    // lifecycle.
    private fun launch(link: String? = null) =
        Robolectric.buildActivity(MainActivity::class.java, link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }).setup()

    private fun stored() = SharedPreferencesManager(getApplication(), "buttonPrefs", MODE_PRIVATE).getString("buttonUrl")

    @Test
    fun startLogsEventsWithNoParamsAndConfiguresServices() {
        // Creating the Application alone, with no activity, must log these two events with empty
        // bundles.
        assertEquals(listOf("app_initialising Bundle[{}]", "js_bundle_loading Bundle[{}]"), logs("FA"))
        assertEquals(listOf("LivePerson initialized"), logs("LivePersonHelper"))
        assertEquals("app-placeholder", ButtonMerchant.appId)
    }

    @Test
    fun launchShowsSplashAndStartsGemini() {
        launch()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("Running \"gemini\" from assets://index.android.bundle"), logs("ReactNative"))
    }

    @Test
    fun sendEventGivesEachParamAsString() {
        EventManager.sendEvent(getApplication(), Event("buy", mapOf("item" to "shoe")))
        assertEquals("buy Bundle[{item=shoe}]", logs("FA").last())
    }

    @Test
    fun preferencesPutReadRemoveAndClear() {
        val prefs = SharedPreferencesManager(getApplication(), "test", MODE_PRIVATE)
        prefs.put("s", "v")
        prefs.put("i", 3)
        assertEquals("v", prefs.getString("s"))
        prefs.remove("s")
        assertFalse(prefs.has("s"))
        prefs.clear()
        assertEquals(0, prefs.getInt("i"))
    }

    @Test
    fun buttonLinksAreStoredWithAttributionToken() {
        // Trace: the first link keeps its own btn_ref, so its path and query are stored as given.
        // The bttn.io link without btn_ref is stored with the remembered tok appended. The
        // example.com link leaves the stored value unchanged.
        launch("https://app.bttn.io/p/1?a=b&btn_ref=tok")
        assertEquals("/p/1?a=b&btn_ref=tok", stored())
        launch("https://bttn.io/p/2?a=c")
        launch("https://example.com/p/3")
        assertEquals("/p/2?a=c&btn_ref=tok", stored())
    }

    @Test
    fun postInstallLinkIsStored() {
        // Set before launch and cleared right after, so the link is seen once and no other test
        // inherits it.
        System.setProperty("button.postInstallLink", "https://bttn.io/p?btn_ref=x")
        launch()
        System.clearProperty("button.postInstallLink")
        assertEquals("/p?btn_ref=x", stored())
    }

    @Test
    fun onlyPushReopenIsRebroadcastAndClearsAction() {
        val activity = launch("https://x")
        val broadcasts = shadowOf(getApplication()).broadcastIntents
        activity.newIntent(Intent("plain"))
        assertTrue(broadcasts.isEmpty())
        // A push-opened intent must have its action cleared and be rebroadcast with
        // OPENED_FROM_PUSH as its action, while the plain intent must not be broadcast.
        assertNull(activity.newIntent(Intent("push").putExtra("OPENED_FROM_PUSH", true)).get().intent.action)
        assertEquals("OPENED_FROM_PUSH", broadcasts.single().action)
    }

    @Test
    fun signInsResolveTheirTokensAndIgnoreTheOtherProvidersResult() {
        val activity = launch().get()
        val modules = activity.reactInstanceManager.currentReactContext!!
        val facebook = Result()
        val google = Result()
        modules.getNativeModule(FacebookAuthenticator::class.java).logIn(facebook)
        modules.getNativeModule(GoogleAuthenticator::class.java).signIn(google)
        val shadow = shadowOf(activity)
        // Both flows are waiting at this point: this result must reach only the Google promise,
        // and the cancel after it only Facebook's.
        shadow.receiveResult(shadow.nextStartedActivity, RESULT_OK, Intent().putExtra("id_token", "g"))
        assertEquals("g", google.value)
        assertNull(facebook.value)
        shadow.receiveResult(shadow.nextStartedActivity, RESULT_CANCELED, null)
        assertEquals("facebook_login_cancelled", facebook.value)
        // Logging in again reuses the same Result, so its value is overwritten with the new token.
        modules.getNativeModule(FacebookAuthenticator::class.java).logIn(facebook)
        shadow.receiveResult(shadow.nextStartedActivity, RESULT_OK, Intent().putExtra("access_token", "fb"))
        assertEquals("fb", facebook.value)
    }
}
