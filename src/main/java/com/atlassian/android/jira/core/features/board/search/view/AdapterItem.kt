/*
 * Defines the row kinds of the board search list, with a DiffUtil callback on the companion. The
 * callback treats two board rows as the same item when their search results share id and module
 * key, and two header rows as the same when their types match.
 */
package com.atlassian.android.jira.core.features.board.search.view

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

sealed class AdapterItem {
    companion object : DiffUtil.ItemCallback<AdapterItem>() {

        override fun areItemsTheSame(lhs: AdapterItem, rhs: AdapterItem): Boolean {
            return when {
                lhs is BoardItem && rhs is BoardItem ->
                    lhs.board.searchResult.id == rhs.board.searchResult.id
                            && lhs.board.searchResult.moduleKey == rhs.board.searchResult.moduleKey
                lhs is HeaderItem && rhs is HeaderItem -> lhs.type == rhs.type
                else -> false
            }
        }

        /**
         * Content equality uses the generated equals of the data-class subclasses.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(lhs: AdapterItem, rhs: AdapterItem): Boolean = lhs == rhs
    }
}
