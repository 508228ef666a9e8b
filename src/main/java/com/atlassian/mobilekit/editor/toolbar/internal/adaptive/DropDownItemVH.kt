/*
 * Base row holder for dropdown items: it inflates its binding through BindingViewHolder, adds a
 * ripple, and wires one click listener that forwards whichever item was bound last.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.atlassian.mobilekit.androidextensions.addRipple
import com.atlassian.mobilekit.fabric.recycler.BindingViewHolder

internal abstract class DropDownItemVH<T : AdaptiveToolbarItem, B : ViewBinding>(
    parent: ViewGroup,
    inflateFun: (LayoutInflater, ViewGroup, Boolean) -> B,
    private val onItemClicked: (T) -> Unit
) : BindingViewHolder<T, B>(parent, inflateFun) {

    /**
     * Null until the first bindTo, so a click before binding does nothing; each rebind replaces
     * it, so a recycled row reports its current item.
     */
    private var currentItem: T? = null

    init {
        itemView.addRipple()
        itemView.setOnClickListener {
            currentItem?.let {
                this.onItemClicked(it)
            }
        }
    }

    /**
     * Subclasses must call this first, or clicks report an earlier item or none.
     */
    override fun bindTo(item: T) {
        currentItem = item
    }
}
