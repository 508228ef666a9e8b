package com.atlassian.mobilekit.fabric.recycler

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list rows: binds one item of type T to its item view.
 */
abstract class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val context: Context
        get() = itemView.context

    abstract fun bindTo(item: T)
}
