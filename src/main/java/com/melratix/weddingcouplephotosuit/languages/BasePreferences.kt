/*
 * Wraps one named, private SharedPreferences file with typed get and put helpers. The file and a
 * single Editor are opened in the init block and reused for the object's whole life. Every put
 * commits synchronously, and any exception is printed rather than thrown. If opening fails, both
 * fields stay null, so puts do nothing and gets return the caller's default.
 */
package com.melratix.weddingcouplephotosuit.languages

import android.content.Context
import android.content.SharedPreferences

open class BasePreferences(context: Context, shareName: String) {

    private var appSharedPrefs: SharedPreferences? = null
    private var prefsEditor: SharedPreferences.Editor? = null
    fun putInt(key: String, value: Int) {
        try {
            val prefsEditor = prefsEditor
            if (prefsEditor != null) {
                prefsEditor.putInt(key, value)
                // commit blocks until the write finishes, so a later read through this object sees
                // the value.
                prefsEditor.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putBoolean(key: String, value: Boolean): BasePreferences? {
        try {
            val prefsEditor = prefsEditor
            if (prefsEditor != null) {
                prefsEditor.putBoolean(key, value)
                prefsEditor.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning this lets calls be chained.
        return this
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val appSharedPrefs = appSharedPrefs
        return appSharedPrefs?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun putString(key: String, value: String) {
        try {
            val prefsEditor = prefsEditor
            if (prefsEditor != null) {
                prefsEditor.putString(key, value)
                prefsEditor.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String {
        val appSharedPrefs = appSharedPrefs ?: return defaultValue
        // toString turns the nullable platform result into a non-null String.
        return appSharedPrefs.getString(key, defaultValue).toString()
    }

    companion object {
        var instance: BasePreferences? = null
    }

    /**
     * This init block is declared after the field initializers, so it runs after them; if it were
     * placed above them, those initializers would reset both fields to null.
     */
    init {
        try {
            appSharedPrefs = context.getSharedPreferences(shareName, Context.MODE_PRIVATE)
            prefsEditor = appSharedPrefs!!.edit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
