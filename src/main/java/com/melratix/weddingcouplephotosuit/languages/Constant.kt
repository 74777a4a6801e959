package com.melratix.weddingcouplephotosuit.languages

object Constant {

    /**
     * Action type passed to OnActionCallback when a language row is tapped.
     */
    const val KEY_LANGUAGE = "KEY_LANGUAGE"

    //Global Variable

    lateinit var langname: String

    // FOR THE SHARED PREFERENCES
    const val shared_preferences = "shared_preferences"; // SHARED PREFERENCES NAME
    /**
     * Holds the language code, not a gender.
     */
    const val stored_language = "gender";
}
