/*
 * Base RecyclerView adapter over a list of T: its overrides forward holder creation and binding to
 * the abstract viewHolder and onBindView, and the item count comes from mList. mCallback is an
 * optional action hook that the owner can assign.
 */
package com.melratix.weddingcouplephotosuit.languages

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melratix.weddingcouplephotosuit.languages.base.OnActionCallback

abstract class BaseAdapter<T>(var mList:List<T>,var context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    var mCallback: OnActionCallback? = null
    abstract fun viewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun onBindView(holder: RecyclerView.ViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context is replaced with the parent's context each time a holder is created, so a
        // null passed to the constructor is harmless once rows exist.
        context = parent.context
        return viewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        onBindView(viewHolder, position)
    }

    override fun getItemCount()= mList.size

}
