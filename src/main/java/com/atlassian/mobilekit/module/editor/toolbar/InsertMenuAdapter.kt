/*
 * Binds a fixed list of PopupItem objects to RecyclerView rows, one row per item. Every view
 * holder receives the same click callback, which is given the tapped item.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter that will be used in the insert menu
 */
internal class InsertMenuAdapter(
    private val items: List<PopupItem>,
    private val onItemClicked: ((PopupItem) -> Unit)
) : RecyclerView.Adapter<InsertPopupItemVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsertPopupItemVH {
        return InsertPopupItemVH(parent, onItemClicked)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: InsertPopupItemVH, position: Int) {
        viewHolder.bindTo(items[position])
    }
}
