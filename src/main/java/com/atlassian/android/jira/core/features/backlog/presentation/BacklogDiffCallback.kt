/*
 * Tells DiffUtil how two backlog snapshots relate: items with the same id count as the same row,
 * and equality of the whole item decides whether that row changed and needs rebinding.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import androidx.recyclerview.widget.DiffUtil

import com.atlassian.android.jira.core.features.backlog.data.BacklogItem

internal class BacklogDiffCallback(
  private val oldItems: List<BacklogItem>,
  private val newItems: List<BacklogItem>
) : DiffUtil.Callback() {

  override fun getOldListSize(): Int = oldItems.size

  override fun getNewListSize(): Int = newItems.size

  /**
   * Same id with different content yields a change, which means a rebind, rather than a removal
   * plus an insertion.
   */
  override fun areItemsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean = oldItems[oldItemPosition].id == newItems[newItemPosition].id

  override fun areContentsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean {
    return oldItems[oldItemPosition] == newItems[newItemPosition]
  }
}
