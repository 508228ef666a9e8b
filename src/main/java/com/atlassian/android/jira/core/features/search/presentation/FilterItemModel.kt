/*
 * Models one filter chip, matched across list updates by its type, showing either the type's title
 * or its selected values.
 */
package com.atlassian.android.jira.core.features.search.presentation

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class FilterItemModel(
    val type: FilterBarItemType,
    val selectedItems: List<String>,
    val onClicked: (FilterBarItemType) -> Unit
) : FilterBarItemModel {

    override fun isModelTheSame(other: FilterBarItemModel): Boolean {
        return other is FilterItemModel && type == other.type
    }

    override fun isContentTheSame(other: FilterBarItemModel): Boolean {
        // Not a data class, so this is reference identity; every new instance counts as changed
        // and is rebound.
        return this == other
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        with(holder.itemView as? TextView ?: throw IllegalArgumentException("Required value was null.")) {
            id = type.id
            if (selectedItems.isEmpty()) {
                isSelected = false
                text = context.getString(type.title)
            } else {
                // Selections ["To Do", "Done"] show as "To Do, Done" with the view marked
                // selected.
                isSelected = true
                text = selectedItems.joinToString(", ")
            }

            holder.itemView.setOnClickListener { onClicked(type) }
        }
    }
}
