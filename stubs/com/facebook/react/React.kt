// Stand-in for React Native's host: no JS engine runs; an app start makes the React context.
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

interface ReactPackage {
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
}

/**
 * Ignores host and is always empty, whereas React Native's generated PackageList lists the
 * autolinked packages.
 */
class PackageList(host: ReactNativeHost) {
    val packages = ArrayList<ReactPackage>()
}

abstract class ReactNativeHost(val application: Application) {
    abstract fun getUseDeveloperSupport(): Boolean
    abstract fun getPackages(): List<ReactPackage>
    abstract fun getJSBundleFile(): String?
    abstract fun getJSMainModuleName(): String?

    val reactInstanceManager by lazy {
        ReactInstanceManager(application, getPackages(), if (getUseDeveloperSupport()) getJSMainModuleName() else getJSBundleFile())
    }
}

class ReactInstanceManager(val application: Application, val packages: List<ReactPackage>, val bundle: String?) {
    var currentReactContext: ReactApplicationContext? = null

    /**
     * Runs no JavaScript and only creates or reuses the context and logs, whereas React Native's
     * manager loads and runs the bundle.
     */
    fun start(activity: Activity, componentName: String?) {
        currentReactContext = (currentReactContext ?: ReactApplicationContext(application, packages)).apply { currentActivity = activity }
        Log.i("ReactNative", "Running \"$componentName\" from $bundle")
    }
}

abstract class ReactActivity : Activity() {
    abstract fun getMainComponentName(): String?

    val reactInstanceManager get() = (application as ReactApplication).reactNativeHost.reactInstanceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reactInstanceManager.start(this, getMainComponentName())
    }
}
