/*
 * Process-wide logger created once by init, which My_Application calls at startup. getInstance
 * returns null, and writes a debug line, if init has not run. logEvent puts the value in a Bundle
 * and writes it to Logcat under the tag android_log.
 */
package com.melratix.weddingcouplephotosuit.languages

import android.content.Context
import android.os.Bundle
import android.util.Log

class EventLogger private constructor(val context: Context) {

    /**
     * Logs an app event.
     */
    fun logEvent(value: String) {
        try {
            val bundle = Bundle()
            bundle.putString("EVENT", value)

            Log.d("android_log", "logEvent: $value")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        private var instance: EventLogger? = null

        fun getInstance(): EventLogger? {
            if (instance == null)
                Log.d("EventLogger", "getInstance: EventLogger - NULL")

            return instance
        }

        fun init(context: Context) {
            // Later calls keep the first instance and its context.
            if (instance == null)
                instance = EventLogger(context)
        }
    }
}
