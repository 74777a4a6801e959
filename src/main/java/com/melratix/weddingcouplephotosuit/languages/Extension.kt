/*
 * View and TextView helpers; setUp configures a TextView from resource ids in the given context
 * and sizes its text through setSize.
 */
package com.melratix.weddingcouplephotosuit.languages

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

fun View.show() {
    visibility = View.VISIBLE
}
fun View.show(isShow: Boolean) {
    visibility = if (isShow) View.VISIBLE else View.GONE
}


/**
 * Scales size linearly with Common.screenWidth against a 360 base, in raw pixels: size 16 at width
 * 720 gives 16 * 720 / 360 = 32 px.
 */
fun TextView.setSize(size: Int) {
    this.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        size.toFloat() * Common.screenWidth / 360
    )
}

fun TextView.setUp(
    context: Context, id: Int, text: Int, size: Int, font: Int, color: Int
) {
    this.id = id
    this.setSize(size)
    this.setTypeface(ResourcesCompat.getFont(context, font))
    this.setTextColor(ContextCompat.getColor(context, color))
    this.text = context.getString(text)
    this.textAlignment = View.TEXT_ALIGNMENT_CENTER
}
