package com.atlassian.mobilekit.module.editor.toolbar

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.dpToPx

/**
 * One row of the insert menu: the item's icon and label; a click on an enabled item hands it to
 * [onItemClicked].
 */
internal class InsertPopupItemVH(
    parent: ViewGroup,
    private val onItemClicked: (PopupItem) -> Unit
) : RecyclerView.ViewHolder(
    TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        val padding = context.dpToPx(16)
        setPadding(padding, padding, padding, padding)
        compoundDrawablePadding = padding
    }
) {
    private val label = itemView as TextView

    fun bindTo(item: PopupItem) {
        label.setText(item.label)
        label.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
        label.isEnabled = item.isEnabled
        label.setOnClickListener { if (item.isEnabled) onItemClicked(item) }
    }
}
