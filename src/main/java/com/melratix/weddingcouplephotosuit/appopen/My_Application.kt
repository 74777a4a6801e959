/*
 * Runs once when the app process starts, before any activity, and sets up shared objects. It
 * creates AppPreferences, starts EventLogger with the application context and initialises the
 * Mobile Ads SDK, whose completion callback does nothing. It then keeps an AppOpenManager in the
 * companion object for the life of the process.
 */
package com.melratix.weddingcouplephotosuit.appopen

import android.app.Application
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.melratix.weddingcouplephotosuit.languages.AppPreferences
import com.melratix.weddingcouplephotosuit.languages.EventLogger

class My_Application : Application() {

    override fun onCreate() {
        super.onCreate()

        AppPreferences(this)
        EventLogger.init(applicationContext)


        MobileAds.initialize(this,
            object : OnInitializationCompleteListener {
                override fun onInitializationComplete(initializationStatus: InitializationStatus) {}
            })


        appOpenManager = AppOpenManager(this)
    }


    companion object{

        var isShowingAd=false
        private var appOpenManager: AppOpenManager? = null
    }
}
