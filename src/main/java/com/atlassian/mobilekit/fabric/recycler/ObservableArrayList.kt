/*
 * An ArrayList that reports every structural change to registered ListUpdateCallback observers.
 * Index-based inserts, removals and sets send a direct notice; element-based removal, clear, sort
 * and removeIf run through submitChanges, which snapshots the list, applies the change and
 * dispatches a DiffUtil diff built with the supplied item callback. While a batch runs, the
 * withinTransaction flag mutes direct notices so observers see only the diff.
 */
package com.atlassian.mobilekit.fabric.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.function.Predicate

open class ObservableArrayList<ITEM>(private val diffCallback: DiffUtil.ItemCallback<ITEM>) : ArrayList<ITEM>() {
    /**
     * A set, so registering the same observer twice still delivers one notice per change.
     */
    private val observers = mutableSetOf<ListUpdateCallback>()

    /**
     * True only while the outermost submitChanges block runs; every notify helper checks it.
     */
    private var withinTransaction = false

    override val size: Int
        get() {
            return super.size
        }

    override fun removeAt(index: Int): ITEM {
        return super.removeAt(index).apply {
            notifyItemRangeRemoved(index, 1)
        }
    }

    fun addObserver(observer: ListUpdateCallback) {
        observers.add(observer)
    }

    fun removeObserver(observer: ListUpdateCallback) {
        observers.remove(observer)
    }

    override fun addAll(elements: Collection<ITEM>): Boolean {
        // Captured before adding, since appended items start at the old size; e.g. 3 items plus 2
        // gives onInserted(3, 2). An empty collection still sends an insertion of 0 items.
        val oldSize = size
        return super.addAll(elements).apply {
            notifyItemRangeInserted(oldSize, elements.size)
        }
    }

    override fun addAll(index: Int, elements: Collection<ITEM>): Boolean {
        return super.addAll(index, elements).apply {
            notifyItemRangeInserted(index, elements.size)
        }
    }

    override fun add(element: ITEM): Boolean {
        val oldSize = size
        return super.add(element).apply {
            notifyItemRangeInserted(oldSize, 1)
        }
    }

    override fun add(index: Int, element: ITEM) {
        return super.add(index, element).apply {
            notifyItemRangeInserted(index, 1)
        }
    }

    override fun clear() = submitChanges {
        super.clear()
    }

    override fun removeAll(elements: Collection<ITEM>): Boolean = submitChanges {
        super.removeAll(elements)
    }

    override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
        notifyItemRangeRemoved(fromIndex, toIndex - fromIndex)
    }

    override fun remove(element: ITEM): Boolean = submitChanges {
        super.remove(element)
    }

    override fun sort(c: Comparator<in ITEM>?) = submitChanges {
        super.sort(c)
    }

    override fun set(index: Int, element: ITEM): ITEM {
        return super.set(index, element).apply {
            // Runs on the replaced element returned by super.set, but notifyItemChanged reads the
            // new element at index as the payload.
            notifyItemChanged(index)
        }
    }

    override fun removeIf(filter: Predicate<in ITEM>): Boolean = submitChanges {
        super.removeIf(filter)
    }

    // Runs the block as one batch, then dispatches the diff between the old and new contents to the observers.
    fun <T> submitChanges(block: ObservableArrayList<ITEM>.() -> T): T {
        // A nested call just runs the block, leaving the outer call to snapshot and diff once.
        return if (withinTransaction) {
            block()
        } else {
            withinTransaction = true

            // Shallow copy of the contents before the change, used as the old side of the diff.
            val currentList = ArrayList(this)
            val result = block()

            val diffResult = DiffUtil.calculateDiff(ItemsDiffCallback(currentList, this, diffCallback))

            // Cleared before dispatch, so edits made by observers during their callbacks are
            // notified directly again.
            withinTransaction = false
            observers.forEach {
                diffResult.dispatchUpdatesTo(it)
            }
            return result
        }
    }

    private fun notifyItemChanged(position: Int) {
        if (!withinTransaction) {
            observers.forEach {
                it.onChanged(position, 1, get(position))
            }
        }
    }

    private fun notifyItemRangeInserted(startInd: Int, count: Int) {
        if (!withinTransaction) {
            observers.forEach {
                it.onInserted(startInd, count)
            }
        }
    }

    private fun notifyItemRangeRemoved(fromIndex: Int, itemCount: Int) {
        if (!withinTransaction) {
            observers.forEach {
                it.onRemoved(fromIndex, itemCount)
            }
        }
    }
}
