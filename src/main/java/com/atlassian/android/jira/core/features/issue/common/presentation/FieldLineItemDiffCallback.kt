/*
 * Tells DiffUtil how two lists of field line items differ: items are matched by the key of their
 * view content, and a matched pair counts as unchanged only when the two items are equal as a
 * whole.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation

import androidx.recyclerview.widget.DiffUtil
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem

internal class FieldLineItemDiffCallback(
    val oldList: List<FieldLineItem<*>>,
    val newList: List<FieldLineItem<*>>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldList[oldPosition].viewInfo.content.key == newList[newPosition].viewInfo.content.key
    }

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldList[oldPosition] == newList[newPosition]
    }
}
