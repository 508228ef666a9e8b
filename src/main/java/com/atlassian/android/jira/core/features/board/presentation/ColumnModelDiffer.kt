/*
 * Tells RecyclerView's DiffUtil that column models are the same item when their ids match, and
 * unchanged when they are equal by value.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

internal object ColumnModelDiffer : DiffUtil.ItemCallback<ColumnModel>() {

    override fun areItemsTheSame(lhs: ColumnModel, rhs: ColumnModel): Boolean =
        lhs.id == rhs.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(lhs: ColumnModel, rhs: ColumnModel): Boolean =
        lhs == rhs
}
