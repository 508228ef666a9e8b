package com.atlassian.mobilekit.editor.hybrid.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ToolbarViewHolder<T : ToolbarItem>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)

    // Callers must pass an item of type T
    @Suppress("UNCHECKED_CAST")
    fun bindUnchecked(value: ToolbarItem) {
        // The cast is unchecked, so an item of the wrong type fails with a ClassCastException
        // inside bind.
        bind(value as T)
    }
}
