package com.atlassian.mobilekit.fabric.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * The trailing state row of a PagedAdapter (loading, empty or error). It shows no item; it is
 * bound with the number of items loaded so far.
 */
abstract class StateItemViewHolder<T, B : ViewBinding>(
    parent: ViewGroup,
    inflateFun: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> B
) : BindingViewHolder<T, B>(parent, inflateFun) {

    /**
     * A full-page state row fills the RecyclerView's height; otherwise it wraps its content.
     */
    fun setFullPage(fullPage: Boolean) {
        val layoutParams = itemView.layoutParams
        layoutParams.height = if (fullPage) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        itemView.layoutParams = layoutParams
    }

    open fun bindStateItem(pageCount: Int) {
        // no-op
    }

    final override fun bindTo(item: T) {
        // no-op
    }
}
