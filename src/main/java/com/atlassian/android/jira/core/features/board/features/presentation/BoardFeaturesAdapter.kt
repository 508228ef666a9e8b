/*
 * Renders a board's feature list in a RecyclerView with two kinds of row: a title header and a
 * feature row. Each item's viewType decides which holder onCreateViewHolder builds.
 * onBindViewHolder then fills a feature row with its state, or fills the header with a fixed
 * string resource. Every feature row holder gets the callback given at construction, so row
 * interactions reach the adapter's owner. List updates are matched by item id and then compared by
 * full equality.
 */
package com.atlassian.android.jira.core.features.board.features.presentation

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.databinding.ViewBoardFeatureItemBinding
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.TitleItemView
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.features.presentation.view.BoardFeatureCallback
import com.atlassian.android.jira.core.features.board.features.presentation.view.BoardFeatureItemViewController

/**
 * Codes that items report through viewType; onCreateViewHolder throws a RuntimeException for any
 * other value.
 */
private const val HEADER_ITEM_TYPE = 0
private const val FEATURE_ITEM_TYPE = 1

class BoardFeaturesAdapter(
    private val callback: BoardFeatureCallback
) : ListAdapter<BoardFeatureItem, BoardFeaturesAdapter.BoardFeatureViewHolder>(BoardFeaturesAdapter.Differ.wrapDiffUtilItemCallback()) {

    sealed class BoardFeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Has no body of its own; the view and callback it overrides are the properties
         * BoardFeatureItemViewController works with, and holder.bind comes through that type.
         */
        class BoardFeatureItemViewHolder(
            override val view: ViewBoardFeatureItemBinding,
            override val callback: BoardFeatureCallback
        ) : BoardFeatureViewHolder(view.root), BoardFeatureItemViewController

        class TitleItemViewHolder(private val view: TitleItemView) : BoardFeatureViewHolder(view) {
            /**
             * The string is resolved from the view's own resources each time the header is bound.
             */
            fun bind(@StringRes headerText: Int) {
                view.setTitle(view.resources.getString(headerText))
            }
        }
    }

    private object Differ : DiffUtil.ItemCallback<BoardFeatureItem>() {
        override fun areItemsTheSame(oldItem: BoardFeatureItem, newItem: BoardFeatureItem): Boolean {
            // Matching on id alone lets DiffUtil update a feature row in place when only its state
            // changes, rather than removing and reinserting it.
            return oldItem.id == newItem.id
        }

        /**
         * Relies on BoardFeatureItem's equals; the suppression only silences the lint check on
         * this comparison.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: BoardFeatureItem, newItem: BoardFeatureItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardFeatureViewHolder {
        return when (viewType) {
            HEADER_ITEM_TYPE -> BoardFeatureViewHolder.TitleItemViewHolder(TitleItemView(parent.context))
            FEATURE_ITEM_TYPE -> BoardFeatureViewHolder.BoardFeatureItemViewHolder(
                ViewBoardFeatureItemBinding.inflate(parent.layoutInflater, parent, false),
                callback
            )
            else -> throw RuntimeException("Unexpected item view type")
        }
    }

    /**
     * The holder type checks pair each item with the holder its viewType produced; on a mismatch,
     * or for any other item kind, the row is left unbound.
     */
    override fun onBindViewHolder(holder: BoardFeatureViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is BoardFeatureItem.FeatureItem -> {
                if (holder is BoardFeatureViewHolder.BoardFeatureItemViewHolder) {
                    holder.bind(item.boardFeatureState)
                }
            }
            BoardFeatureItem.WebOnlyFeaturesHeader -> {
                if (holder is BoardFeatureViewHolder.TitleItemViewHolder) {
                    holder.bind(R.string.boards_feature_web_only_header)
                }
            }
            else -> Unit
        }
    }

    /**
     * The item decides its own row kind, so every item must report one of the two codes above.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType
}
