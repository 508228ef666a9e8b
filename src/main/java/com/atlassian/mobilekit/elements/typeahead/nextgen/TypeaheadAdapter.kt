/*
 * Base RecyclerView adapter that keeps its own copy of the items, diffs each new list against it,
 * and adjusts every created item view's layout params to suit the picker's orientation. Subclasses
 * create and bind views and decide item identity and content equality, which drives the diff.
 * Clicks reach itemClickListener with the item and its current position.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

abstract class TypeaheadAdapter<T, VH: ViewHolder>(
    private val detectMoves: Boolean = true
): Adapter<VH>() {

    internal val list: MutableList<T> = mutableListOf()
    internal var orientation: Typeahead.Orientation? = null

    internal var itemClickListener: ((T, Int) -> Unit)? = null

    abstract fun doCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun doBindViewHolder(
        viewHolder: VH,
        item: T,
        position: Int
    )

    abstract fun areItemsSame(oldItem: T, newItem: T): Boolean

    abstract fun areContentsSame(oldItem: T, newItem: T): Boolean

    fun refresh(data: List<T>) {
        val diffCallback = DiffUtilCallback(list, data, this)
        // The diff is computed while list still holds the old items; list is replaced only after
        // the updates are dispatched.
        val diffResult = DiffUtil.calculateDiff(diffCallback, detectMoves)
        diffResult.dispatchUpdatesTo(this)
        list.clear()
        list.addAll(data)
    }

    final override fun getItemCount(): Int =
        list.size

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val result = doCreateViewHolder(parent, viewType)
        adjustLayoutParams(result.itemView)
        return result
    }

    private fun adjustLayoutParams(itemView: View) {
        val params = itemView.layoutParams
        // Example: HORIZONTAL with width MATCH_PARENT becomes height MATCH_PARENT, width
        // WRAP_CONTENT; a fixed width such as 100px is kept.
        when(orientation) {
            Typeahead.Orientation.HORIZONTAL -> {
                params.height = LinearLayout.LayoutParams.MATCH_PARENT
                if (params.width == LinearLayout.LayoutParams.MATCH_PARENT) {
                    params.width = LinearLayout.LayoutParams.WRAP_CONTENT
                }
            }
            Typeahead.Orientation.VERTICAL -> {
                params.width = LinearLayout.LayoutParams.MATCH_PARENT
                if (params.height == LinearLayout.LayoutParams.MATCH_PARENT) {
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                }
            }
            else -> { /* No orientation - use default layout params */ }
        }
        itemView.layoutParams = params
    }

    final override fun onBindViewHolder(viewHolder: VH, position: Int) {
        doBindViewHolder(viewHolder, list[position], position)
        // The click listener is set again on every bind, replacing any earlier one on that view.
        bindItemClickListener(viewHolder)
    }

    private fun bindItemClickListener(viewHolder: VH) {
        viewHolder.itemView.setOnClickListener { view ->
            val position = viewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                itemClickListener?.invoke(list[position], position)
            }
        }
    }
}
