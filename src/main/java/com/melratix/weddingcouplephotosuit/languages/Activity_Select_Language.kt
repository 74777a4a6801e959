/*
 * Lets the user choose an interface language from LanguageUtils.listCountry, shown in a
 * RecyclerView with a banner ad below. initView first builds the list and marks the stored
 * language, then builds the adapter, whose callback moves the selection, then sets the back button
 * and loads the ad. The chosen item lives in the companion's itemLanguage, so every instance of
 * this screen shares it. Tapping done saves the language code in two preference stores, switches
 * the default Locale and the resource configuration, and opens Intro_Activity.
 */
package com.melratix.weddingcouplephotosuit.languages

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.melratix.weddingcouplephotosuit.Intro_Activity
import com.melratix.weddingcouplephotosuit.R
import com.melratix.weddingcouplephotosuit.databinding.ActivityLanguageBinding
import com.melratix.weddingcouplephotosuit.languages.base.OnActionCallback
import java.util.Locale

class Activity_Select_Language : BaseActivity<ActivityLanguageBinding>() {
    private var mList: MutableList<ItemLanguage> = ArrayList()
    private lateinit var languageAdapter: LanguageAdapter
    private lateinit var adView: AdView
    private lateinit var advertContainer: FrameLayout


    override fun initView() {
        // This must run before initRCLanguage, because it replaces mList with
        // LanguageUtils.listCountry and the adapter captures whatever list mList holds when it is
        // built.
        initListLanguage()
        initRCLanguage()
        handleButtonBack()

        //load banner ad
        advertContainer = findViewById(R.id.fr_ad)
        adView = AdView(applicationContext)
        adView.adUnitId = getString(R.string.ad_id_banner)
        advertContainer.addView(adView)
        loadAdaptiveBannerAd()

    }

    override fun inflateBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(layoutInflater)
    }

    private fun handleButtonBack() {
        // KEY_CHOOSE_LANGUAGE becomes true only after the done button is tapped, so on a first
        // visit the user has no back button and must confirm a language.
        if (!appPreferences.getBoolean(Glob_Lang.KEY_CHOOSE_LANGUAGE, false)) {
            binding.btBack.visibility = View.GONE
        } else binding.btBack.visibility = View.VISIBLE
    }

    private fun initRCLanguage() {
        languageAdapter = LanguageAdapter(mList, this).apply {
            mCallback = OnActionCallback { type, data ->
                mList.forEach {
                    it.imgSelect = R.drawable.ic_disable
                    itemLanguage?.colorBackground = null
                }

                // Only KEY_LANGUAGE events are handled, and data[0] is the tapped item.
                // notifyDataSetChanged redraws every row, because both the old row and the new row
                // have changed.
                when (type) {
                    Constant.KEY_LANGUAGE -> {
                        itemLanguage = data[0] as ItemLanguage?
                        itemLanguage?.imgSelect = R.drawable.ic_checked
                        itemLanguage?.colorBackground = "#ff99cc00"
                        notifyDataSetChanged()
                    }
                }

            }
        }
        binding.rcLanguage.layoutManager = LinearLayoutManager(this)
        binding.rcLanguage.adapter = languageAdapter

    }

    fun initListLanguage() {
        mList = LanguageUtils.listCountry
        val size = mList.size
        for (i in 0 until size) {
            // The stored language code falls back to LanguageUtils.defaultLanguage when none is
            // saved, and the first matching item wins. If nothing matches, no row is marked and
            // itemLanguage keeps the value it had before.
            if (mList[i].languageToLoad == appPreferences.getString(
                    Glob_Lang.KEY_CURRENT_LANGUAGE,
                    LanguageUtils.defaultLanguage
                )
            ) {
                itemLanguage = mList[i]
                itemLanguage?.colorBackground = "#ff99cc00"
                mList[i].imgSelect = R.drawable.ic_checked
                break
            }
        }
    }

    override fun addEvent() {
        binding.btBack.setOnClickListener { finish() }
        binding.ivDone.setOnClickListener {

            EventLogger.getInstance()?.logEvent("click_language_tick");

            // When nothing was selected, the default item is used for everything saved below.
            if (itemLanguage == null) {
                itemLanguage = LanguageUtils.defaultItemLanguage
            }
            appPreferences.putString(Glob_Lang.KEY_CURRENT_LANGUAGE, itemLanguage!!.languageToLoad)
            appPreferences.putBoolean(Glob_Lang.KEY_CHOOSE_LANGUAGE, true)

            Constant.langname = itemLanguage!!.languageToLoad

            // The code is also written to a separate SharedPreferences file, in addition to
            // AppPreferences.
            var pref = applicationContext.getSharedPreferences(Constant.shared_preferences, Context.MODE_PRIVATE)
            var editor = pref.edit()
            editor.putString(Constant.stored_language, Constant.langname)
            editor.apply()


            // The Locale is built from the bare language code and set as the JVM default. A fresh
            // Configuration carrying only that locale is applied to this context's resources
            // before the next screen starts.
            val locale = Locale(itemLanguage!!.languageToLoad)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            resources.updateConfiguration(config, baseContext.resources.displayMetrics)

            // This activity is not finished, so it stays on the back stack under Intro_Activity.
            passintent = Intent(applicationContext, Intro_Activity::class.java)
            startActivity(passintent)
        }
    }

    private fun loadAdaptiveBannerAd() {
        try {
            val adRequest = AdRequest.Builder().build()
            val adSize: AdSize = this.adSize
            adView.setAdSize(adSize)
            adView.loadAd(adRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The width in dp is widthPixels / density; for example, 1080 px at density 2.75 gives 392 dp.
     * If reading the display throws, adWidth stays 0 and is still passed to the adaptive size
     * call.
     */
    private val adSize: AdSize
        get() {
            var adWidth = 0
            try {
                val display = windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                val widthPixels = outMetrics.widthPixels.toFloat()
                val density = outMetrics.density
                adWidth = (widthPixels / density).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(applicationContext, adWidth)
        }

    companion object {
        /**
         * This value is resolved once, when the companion object is first used.
         */
        var appPreferences: AppPreferences =  AppPreferences.getInstance()
       /**
        * The selection outlives any single activity instance, so reopening the screen starts from
        * the last choice made.
        */
       var itemLanguage: ItemLanguage? = null
        lateinit var passintent: Intent
    }
}
