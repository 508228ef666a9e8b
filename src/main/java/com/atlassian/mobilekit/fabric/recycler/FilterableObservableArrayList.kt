/*
 * Keeps every added item in backingDataList while the visible list, held by the
 * ObservableArrayList superclass, has only the items that pass all filters; a filter that returns
 * true hides an item. Each mutator updates backingDataList first, then applies the filtered result
 * to the visible list. Index-based calls map a visible index to a backing one by finding the
 * visible item with indexOf, so equal duplicates resolve to the first match.
 */
package com.atlassian.mobilekit.fabric.recycler

import androidx.recyclerview.widget.DiffUtil
import java.util.Collections
import java.util.Comparator
import java.util.function.Predicate

open class FilterableObservableArrayList<ITEM>
        (diffCallback: DiffUtil.ItemCallback<ITEM>) : ObservableArrayList<ITEM>(diffCallback) {

    internal val backingDataList = ArrayList<ITEM>()
    private val filters = mutableSetOf<(ITEM) -> Boolean>()

    fun addFilter(function: (ITEM) -> Boolean) {
        filters.add(function)
        filter()
    }

    fun filter() {
        // Rebuild the visible items from the backing data using the current filters
        submitChanges {
            // The backing copy is cleared before re-adding because addAll appends to
            // backingDataList again; without the clear every item would be doubled.
            super.clear()
            val items = ArrayList(backingDataList)
            backingDataList.clear()
            addAll(items)
        }
    }

    protected open fun filter(elements: Collection<ITEM>): Collection<ITEM> = elements.filter { check(it) }

    @Synchronized
    override fun addAll(elements: Collection<ITEM>): Boolean {
        if (elements.isEmpty()) return false
        backingDataList.addAll(elements)
        // The backing list grows even when nothing passes, yet the call then returns false.
        val filteredElements = filter(elements)
        return if (filteredElements.isNotEmpty()) {
            super.addAll(filteredElements)
            true
        } else {
            false
        }
    }

    @Synchronized
    override fun addAll(index: Int, elements: Collection<ITEM>): Boolean {
        if (elements.isEmpty()) return false
        // An index equal to size appends; otherwise items go before the visible item at index.
        // Example: backing [a, x, b], visible [a, b], addAll(1, [c]) finds b at 2, giving backing
        // [a, x, c, b] and visible [a, c, b].
        val backingIndex = if (index == size) backingDataList.size else backingDataList.indexOf(get(index))
        backingDataList.addAll(backingIndex, elements)
        val filteredElements = filter(elements)
        return if (filteredElements.isNotEmpty()) {
            super.addAll(index, filteredElements)
            true
        } else {
            false
        }
    }

    @Synchronized
    override fun add(element: ITEM): Boolean {
        backingDataList.add(element)
        return if (check(element)) {
            super.add(element)
        } else {
            false
        }
    }

    @Synchronized
    override fun add(index: Int, element: ITEM) {
        val backingIndex = if (index == size) backingDataList.size else backingDataList.indexOf(get(index))
        backingDataList.add(backingIndex, element)
        if (check(element)) super.add(index, element)
    }

    @Synchronized
    override fun clear() {
        backingDataList.clear()
        super.clear()
    }

    @Synchronized
    override fun removeAll(elements: Collection<ITEM>): Boolean {
        backingDataList.removeAll(elements)
        return super.removeAll(elements)
    }

    @Synchronized
    override fun removeRange(fromIndex: Int, toIndex: Int) {
        // toIndex is exclusive, so the item at toIndex (or just after the last item when toIndex
        // is the size) marks where the backing range ends. After
        // removal the visible list is rebuilt from the backing data.
        val originalFromIndex = backingDataList.indexOf(get(fromIndex))
        // At size, get(toIndex) is out of range, so the end is one past the last visible item;
        // hidden items inside the span are removed too.
        val originalToIndex = if (toIndex == size) backingDataList.indexOf(get(toIndex - 1)) + 1 else backingDataList.indexOf(get(toIndex))
        val items = backingDataList.subList(originalFromIndex, originalToIndex)
        backingDataList.removeAll(items)
        filter()
    }

    @Synchronized
    override fun removeAt(index: Int): ITEM {
        // The item is read before super.removeAt shifts the list.
        backingDataList.remove(get(index))
        return super.removeAt(index)
    }

    @Synchronized
    override fun remove(element: ITEM): Boolean {
        backingDataList.remove(element)
        return super.remove(element)
    }

    override fun sort(comparator: Comparator<in ITEM>?) {
        super.sort(comparator)
        Collections.sort(backingDataList, comparator)
    }

    override operator fun set(index: Int, element: ITEM): ITEM {
        val originalIndex = backingDataList.indexOf(get(index))
        backingDataList.set(originalIndex, element)
        // Both branches return the old element; a hidden new element keeps its backing slot but
        // leaves the visible list.
        return if (check(element)) super.set(index, element) else super.removeAt(index)
    }

    override fun removeIf(filter: Predicate<in ITEM>): Boolean {
        backingDataList.removeIf(filter)
        return super.removeIf(filter)
    }

    /**
     * Fails on the first filter that returns true; with no filters every item passes.
     */
    private fun check(item: ITEM): Boolean {
        filters.forEach {
            val remove = it.invoke(item)
            if (remove) return false
        }
        return true
    }

}
