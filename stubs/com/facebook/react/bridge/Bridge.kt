// Stand-in for React Native's bridge: JS, or a test, gets a module from the context.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.facebook.react.ReactPackage

/**
 * Has no getName here, though React Native's NativeModule requires each module to give one.
 */
interface NativeModule

interface Promise {
    fun resolve(value: Any?)
    fun reject(code: String, message: String)
}

annotation class ReactMethod

class ReactApplicationContext(base: Context, packages: List<ReactPackage>) : ContextWrapper(base) {
    var currentActivity: Activity? = null
    private val modules = packages.flatMap { it.createNativeModules(this) }

    fun <T : NativeModule> getNativeModule(type: Class<T>): T = type.cast(modules.first(type::isInstance))
}

open class ReactContextBaseJavaModule(private val reactContext: ReactApplicationContext) : NativeModule {
    val currentActivity get() = reactContext.currentActivity
}

class WritableMap : HashMap<String, String?>() {
    fun putString(key: String, value: String?) = put(key, value)
}

object Arguments {
    fun createMap() = WritableMap()
}
