package com.melratix.weddingcouplephotosuit.languages

import android.content.Context

/**
 * The app's preferences. Creating it makes it the instance that getInstance() returns.
 */
class AppPreferences(context: Context) : BasePreferences(context, "app_preferences") {

    init {
        instance = this
    }

    companion object {
        fun getInstance(): AppPreferences = BasePreferences.instance as AppPreferences
    }
}
