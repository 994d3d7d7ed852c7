/*
 * Wraps one named SharedPreferences file with typed put and get calls. The file and a single
 * editor are opened in init, and every write reuses that editor.
 */
package com.minolio.ecommerce

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesManager(val context: Context, val name: String, mode: Int) {
    private val sharedPreferences: SharedPreferences

    @SuppressLint("CommitPrefEdits")
    private val editor: SharedPreferences.Editor

    fun put(key: String, value: String) {
        // Each write applies the shared editor immediately and asynchronously, so callers need no
        // separate commit.
        editor.putString(key, value).apply()
    }

    fun put(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    fun put(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    fun put(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    fun put(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    /**
     * Missing keys read as null, 0 or false, so has is the way to tell an absent key from a stored
     * default.
     */
    fun getString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    fun getInt(key: String): Int {
        return sharedPreferences.getInt(key, 0)
    }

    fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    fun has(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    fun remove(key: String) {
        editor.remove(key).apply()
    }

    fun clear() {
        // Removes every key in this file, not only the keys written through this class.
        editor.clear().apply()
    }

    init {
        sharedPreferences = context.getSharedPreferences(name, mode)
        editor = sharedPreferences.edit()
    }
}
