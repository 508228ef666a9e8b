/*
 * Shows a list of AdapterItem entries in a RecyclerView. Header, none, loading, empty-state and
 * no-results rows use built-in views, and ordinary content items use views made and bound by the
 * caller's lambdas. getItemViewType returns each item's viewType, and onCreateViewHolder maps the
 * reserved types to built-in views. Any other type goes to createView, and onBindViewHolder then
 * casts the held view to the class that matches the item. List updates are diffed with the two
 * comparison lambdas wrapped in a Differ.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.EmptyStateItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.LoadingItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.NoResultsItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.NoneItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.TitleItemView
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback

/**
 * These negative view types are reserved, and every other type is passed to createView, so content
 * view types must not use these values.
 */
private const val NO_RESULTS_VIEW_TYPE = -9995
private const val EMPTY_STATE_VIEW_TYPE = -9996
private const val TITLE_HEADER_VIEW_TYPE = -9997
private const val LOADING_VIEW_TYPE = -9998
private const val NONE_VIEW_TYPE = -9999

class BottomSheetAdapter<T>(
    val createView: (ViewGroup, Int) -> View,
    val bindView: (T, View) -> Unit,
    val areItemsTheSame: (old: T, new: T) -> Boolean,
    val areContentsTheSame: (old: T, new: T) -> Boolean,
    private val onClearAllClicked: () -> Unit
) : ListAdapter<AdapterItem<out T>, BottomSheetAdapter.SimpleViewHolder>(
    wrapDiffUtilItemCallback(Differ(areItemsTheSame, areContentsTheSame))
) {

    /**
     * This only works if the item's viewType picked the matching view in onCreateViewHolder;
     * otherwise the cast to a built-in view class fails at runtime.
     */
    override fun onBindViewHolder(holder: SimpleViewHolder, pos: Int) {
        val item = getItemAt(pos)
        when (item) {
            is AdapterItem.Item -> bindView(item.content, holder.getViewAs())
            is AdapterItem.TitleHeader -> holder.getViewAs<TitleItemView>().run {
                setTitle(item.title)
                showClearAll(item.showClearAll, item.clearAllTextResId)
                enabledClearAll(item.enabledClearAll)
                // The callback is set on every bind, so a recycled header view always calls this
                // adapter's handler.
                onClearAllClicked = this@BottomSheetAdapter.onClearAllClicked
            }
            is AdapterItem.None -> holder.getViewAs<NoneItemView>().bind(item)
            is AdapterItem.Loading -> Unit
            is AdapterItem.EmptyState -> holder.getViewAs<EmptyStateItemView>().emptyStateView.bind(
                image = item.image,
                heading = item.title.toString(),
                body = item.body.toString()
            )
            is AdapterItem.NoResults -> holder.getViewAs<NoResultsItemView>().setText(item.title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): SimpleViewHolder =
        SimpleViewHolder(when (type) {
            LOADING_VIEW_TYPE -> LoadingItemView(context = parent.context)
            TITLE_HEADER_VIEW_TYPE -> TitleItemView(context = parent.context)
            EMPTY_STATE_VIEW_TYPE -> EmptyStateItemView(context = parent.context)
            NONE_VIEW_TYPE -> NoneItemView(context = parent.context)
            NO_RESULTS_VIEW_TYPE -> NoResultsItemView(context = parent.context)
            else -> createView(parent, type)
        })

    /**
     * Makes ListAdapter's protected getItem public, so callers can read the item at a position.
     */
    fun getItemAt(position: Int): AdapterItem<out T> = getItem(position)

    override fun getItemViewType(position: Int) = getItemAt(position).viewType

    class SimpleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast is unchecked, so a wrong type only fails where the caller uses the result as
         * its concrete class.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V> getViewAs(): V = view as V
    }
}
