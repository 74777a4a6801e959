/*
 * Binds ItemLanguage entries from mList into rows inflated from item_language, with each row's
 * views looked up once in LanguageHolder. Flag, check image and background all come from the
 * item's own fields, so showing a different selection means changing the items and binding again.
 */
package com.melratix.weddingcouplephotosuit.languages

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melratix.weddingcouplephotosuit.R

/**
 * One row per language: flag, name and check mark; a tap reports KEY_LANGUAGE with the item.
 */
class LanguageAdapter(list: List<ItemLanguage>, context: Context?) : BaseAdapter<ItemLanguage>(list, context) {

    override fun viewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LanguageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]
        val row = holder as LanguageHolder
        row.flag.setImageResource(item.imageFlag)
        row.name.text = item.name
        row.select.setImageResource(item.imgSelect)
        // Set on every bind so a recycled row drops the colour of its previous item; a null colour
        // gives a transparent row, and a malformed string makes Color.parseColor throw.
        row.itemView.setBackgroundColor(item.colorBackground?.let { Color.parseColor(it) } ?: Color.TRANSPARENT)
        // With no callback set the tap does nothing; the item goes as the only data argument.
        row.itemView.setOnClickListener { mCallback?.callback(Constant.KEY_LANGUAGE, item) }
    }

    class LanguageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.iv_flag)
        val name: TextView = view.findViewById(R.id.tv_name)
        val select: ImageView = view.findViewById(R.id.iv_select)
    }
}
