/*
 * One language entry: flag image, display name, state image, language code and optional background
 * color.
 */
package com.melratix.weddingcouplephotosuit.languages

class ItemLanguage(
    val imageFlag: Int,
    var name: String,
    var imgSelect: Int,
    val languageToLoad: String,
    var colorBackground: String? = null
)
