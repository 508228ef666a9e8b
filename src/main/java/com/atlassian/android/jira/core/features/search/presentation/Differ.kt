/*
 * DiffUtil callback for IssueSearchAdapterItem lists that matches items by id and then compares
 * their contents with equals.
 */
package com.atlassian.android.jira.core.features.search.presentation

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

internal object Differ : DiffUtil.ItemCallback<IssueSearchAdapterItem>() {
    /**
     * A shared id marks the same row, so DiffUtil can detect moves and in-place updates instead of
     * removing and re-adding rows.
     */
    override fun areItemsTheSame(lhs: IssueSearchAdapterItem, rhs: IssueSearchAdapterItem): Boolean =
        lhs.id == rhs.id

    /**
     * The lint check is silenced because == here calls equals on the item type. Same id but
     * unequal items are reported as changed, so the row is rebound.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(lhs: IssueSearchAdapterItem, rhs: IssueSearchAdapterItem): Boolean =
        lhs == rhs
}
