/*
 * Starts the app process and supplies the React Native host. onCreate initialises Firebase first,
 * so that the EventManager events that follow can log through Firebase Analytics. It then loads
 * native libraries, starts LivePerson, turns on analytics and crash collection, and configures
 * Button. The host loads its JavaScript bundle through CodePush, with developer support turned
 * off.
 */
package com.minolio.ecommerce

import android.app.Application
import android.content.Context
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.soloader.SoLoader
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.codepush.react.CodePush
import com.minolio.ecommerce.common.GeminiRNPackage
import com.minolio.ecommerce.livePerson.LivePersonHelper
import com.usebutton.merchant.ButtonMerchant

class MainApplication : Application(), ReactApplication {

    private val mReactNativeHost: ReactNativeHost =
            object : ReactNativeHost(this) {
        override fun getUseDeveloperSupport(): Boolean = false

        // Adds GeminiRNPackage to the autolinked package list so it is registered alongside the
        // others.
        override fun getPackages(): List<ReactPackage> =
                PackageList(this).packages.apply {
                    add(GeminiRNPackage())
                }

        override fun getJSBundleFile(): String? = CodePush.getJSBundleFile()

        override fun getJSMainModuleName(): String? = "index"
    }


    override fun getReactNativeHost(): ReactNativeHost = mReactNativeHost

    override fun onCreate() {

        super.onCreate()

        FirebaseApp.initializeApp(this)

        // These two events are logged just before and just after SoLoader.init.
        EventManager.sendEvent(this, Event("app_initialising", null))

        SoLoader.init(this, false)


        EventManager.sendEvent(this, Event("js_bundle_loading", null))

        initializeFlipper(this, reactNativeHost.reactInstanceManager)
        // Initialize LivePerson
        LivePersonHelper.init(applicationContext)

        FirebaseAnalytics.getInstance(this)
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // The Button app id is read from string resources.
        ButtonMerchant.configure(this, this.resources.getString(R.string.button_app_id) )

    }

    companion object {
        /**
         * Flipper hook; does nothing in this build.
         */
        private fun initializeFlipper(
            context: Context,
            reactInstanceManager: com.facebook.react.ReactInstanceManager) {
        }
    }
}
