/*
 * A view holder for paged-list state rows that binds no item and can stretch its row to fill the
 * parent.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

open class PagedListStateViewHolder<T : Any, B : ViewBinding>(
    parent: ViewGroup,
    inflateFun: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> B
) :
    BindingViewHolder<T, B>(parent, inflateFun) {

    var fullPage = false
        set(value) {
            field = value
            // Setting fullPage before the item view has layout params throws; true gives
            // MATCH_PARENT height, false WRAP_CONTENT.
            val layoutParams = itemView.layoutParams ?: throw NullPointerException(
                "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
            )
            layoutParams.height = if (fullPage) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = layoutParams
        }

    override fun bindTo(item: T) {
        // no-op
    }
}
