/*
 * Supplies a fixed catalogue of 26 languages and works out which one applies. listCountry builds a
 * fresh list on each read, so changes to an entry's mutable fields never carry over to the next
 * read. defaultLanguage takes the system locale's language when the catalogue contains that exact
 * code, else English. getFlagResourceID matches the code read from appPreferences under
 * Glob_Lang.KEY_CURRENT_LANGUAGE against the catalogue to pick a flag drawable.
 * defaultItemLanguage returns the catalogue entry for defaultLanguage.
 */
package com.melratix.weddingcouplephotosuit.languages

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import com.melratix.weddingcouplephotosuit.R
import java.util.Locale

object LanguageUtils {
    /**
     * Getter with no backing field: each access allocates a new ArrayList and 26 new ItemLanguage
     * objects, each starting with ic_disable as imgSelect and no background color, so a selection
     * marked on one returned list is absent from the next.
     */
    val listCountry: MutableList<ItemLanguage>
        get() {
            val list: MutableList<ItemLanguage> = ArrayList()
            // Entries come back in this order, and a code added here becomes eligible as
            // defaultLanguage once it equals the system locale's language exactly.
            list.add(
                ItemLanguage(
                    R.drawable.ic_eng,
                    "English",
                    R.drawable.ic_disable,
                    "en"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_hindi,
                    "Hindi",
                    R.drawable.ic_disable,
                    "hi"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_bangla,
                    "Bangla",
                    R.drawable.ic_disable,
                    "bd"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_pk,
                    "Pakistan",
                    R.drawable.ic_disable,
                    "pk"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_russian,
                    "Rusian",
                    R.drawable.ic_disable,
                    "ru"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_arbic,
                    "Arabic",
                    R.drawable.ic_disable,
                    "ar"
                )
            )


            list.add(
                ItemLanguage(
                    R.drawable.ic_bl,
                    "Bulgarian",
                    R.drawable.ic_disable,
                    "bg"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_flag_czech,
                    "Czech",
                    R.drawable.ic_disable,
                    "cs"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_flag_polish,
                    "Polish",
                    R.drawable.ic_disable,
                    "pl"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_flag_dutch,
                    "Dutch",
                    R.drawable.ic_disable,
                    "nl"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_flag_french,
                    "French (France)",
                    R.drawable.ic_disable,
                    "fr"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_flag_germany,
                    "German",
                    R.drawable.ic_disable,
                    "de"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_greek,
                    "Greek",
                    R.drawable.ic_disable,
                    "el"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_japan,
                    "Japan",
                    R.drawable.ic_disable,
                    "ja"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_italian,
                    "Italian",
                    R.drawable.ic_disable,
                    "it"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_indonesian,
                    "Indonesian",
                    R.drawable.ic_disable,
                    "in"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_koria,
                    "Korean",
                    R.drawable.ic_disable,
                    "ko"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_romanian,
                    "Romanian",
                    R.drawable.ic_disable,
                    "ro"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_flag_swedish,
                    "Swedish",
                    R.drawable.ic_disable,
                    "sv"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_flag_spanish,
                    "Spanish (Spain)",
                    R.drawable.ic_disable,
                    "es"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_flag_thai,
                    "Thai", R.drawable.ic_disable,
                    "th"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_flag_portugal,
                    "Portuguese (Portugal)",
                    R.drawable.ic_disable,
                    "pt"
                )
            )
            list.add(
                ItemLanguage(
                    R.drawable.ic_flag_vietnam,
                    "Vietnamese",
                    R.drawable.ic_disable,
                    "vi"
                )
            )

            list.add(
                ItemLanguage(
                    R.drawable.ic_ukrain,
                    "Ukrain",
                    R.drawable.ic_disable,
                    "uk"
                )
            )

            list.add(
                ItemLanguage(
                    R.drawable.ic_turkey,
                    "Turkey",
                    R.drawable.ic_disable,
                    "tr"
                )
            )

            list.add(
                ItemLanguage(
                    R.drawable.ic_norve,
                    "Norve",
                    R.drawable.ic_disable,
                    "nb"
                )
            )


            return list
        }


    /**
     * Maps the stored language code to its flag drawable, matching case-insensitively: a stored
     * "FR" matches "fr" and yields R.drawable.ic_flag_french.
     */
    fun getFlagResourceID(context: Context): Int {
        var itemReturn: ItemLanguage? = null
        val countries = listCountry
        // Searches from the end of the list for the saved language
        val iterator = countries.listIterator(countries.size)
        // The 26 codes are distinct, so scanning backwards finds the same entry a forward scan
        // would.
        while (iterator.hasPrevious()) {
            val item = iterator.previous()
            // The preference is read again, and defaultLanguage is recomputed as the second
            // argument to getString, on each loop pass; each recomputation rebuilds the catalogue
            // inside checkLanguageAvailable.
            if (item.languageToLoad.equals(appPreferences.getString(
                    Glob_Lang.KEY_CURRENT_LANGUAGE,
                    defaultLanguage
                ), ignoreCase = true)
            ) {
                itemReturn = item
                break
            }
        }
        // A code that matches no entry falls back to the Hindi flag rather than the English one.
        return itemReturn?.imageFlag ?: R.drawable.ic_hindi
    }


    /**
     * Example: a system locale language of "de" is in the catalogue and is returned; "zh" is not,
     * so the result is "en". It reads Resources.getSystem(), so it reflects the device locale
     * rather than any locale applied to the app's own resources.
     */
    val defaultLanguage: String
        get() {
            val lang =
                Resources.getSystem().configuration.locales[0].language
            // An empty language skips the catalogue lookup and falls through to English; the match
            // in checkLanguageAvailable is case-sensitive, unlike the one in getFlagResourceID.
            if (!TextUtils.isEmpty(lang)) {
                if (checkLanguageAvailable(lang)) {
                    return lang
                }
            }
            return Locale.ENGLISH.language
        }

    /**
     * Read only by getFlagResourceID.
     */
    private val appPreferences = AppPreferences.getInstance()

    /**
     * return true if supported language app
     *
     * @param userLang language user
     * @return true or false
     */
    private fun checkLanguageAvailable(userLang: String): Boolean {
        // Linear scan over a freshly built catalogue on each call, returning at the first exact
        // match.
        for (item in listCountry) {
            if (item.languageToLoad == userLang) {
                return true
            }
        }
        return false
    }


    /**
     * Returns the entry whose code equals defaultLanguage, or null if none; since defaultLanguage
     * yields either a catalogue code or "en", and "en" is in the catalogue, the null branch is not
     * reached with this list.
     */
    val defaultItemLanguage: ItemLanguage?
        get() {
            for (item in listCountry) {
                // defaultLanguage is recomputed for each entry compared, and each recomputation
                // builds the catalogue again.
                if (item.languageToLoad == defaultLanguage) {
                    return item
                }
            }
            return null
        }
}
