package com.atlassian.mobilekit.editor.toolbar.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An abstract ViewHolder that derives the type of the Item it can handle
 */
abstract class ToolbarViewHolder<in T : ToolbarItem>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Same bind method, but uncasts the ToolbarItem to T
     *
     * This is helpful for other recycler attachers where they won't be able to access the generic
     * bind method, because of the in<T> requirement
     */
    @Suppress("UNCHECKED_CAST")
    fun bindUnchecked(t: ToolbarItem) {
        // T is erased, so a mismatched item only fails with a ClassCastException once the
        // subclass's bind receives it.
        bind(t as T)
    }

    abstract fun bind(item: T)
}
