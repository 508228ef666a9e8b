/*
 * Adapts DiffUtil's position-based callback to checks on items: each position override looks up
 * the old and new items and passes them to the subclass's abstract item checks.
 */
package com.atlassian.android.jira.core.common.internal.presentation

import androidx.recyclerview.widget.DiffUtil

/**
 * A diff of two lists whose items are compared by the subclass, one item against another.
 */
abstract class SimpleDiffCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>,
) : DiffUtil.Callback() {

    abstract fun areItemsTheSame(lhs: T, rhs: T): Boolean

    abstract fun areContentsTheSame(lhs: T, rhs: T): Boolean

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * DiffUtil passes positions within the sizes reported above, so oldItemPosition indexes
     * oldItems and newItemPosition indexes newItems.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
}
