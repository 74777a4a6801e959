/*
 * Holds string key constants; KEY_CURRENT_LANGUAGE names the stored language preference.
 */
package com.melratix.weddingcouplephotosuit.languages

object Glob_Lang {
    const val KEY_CHOOSE_LANGUAGE: String = "KEY_CHOOSE_LANGUAGE_JDK"
    const val KEY_CURRENT_LANGUAGE: String = "KEY_CURRENT_LANGUAGE_JDK"
}
