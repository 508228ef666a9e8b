/*
 * A RecyclerView adapter that shows a ContinuationDataList's items plus one trailing state row
 * (loading, empty or error) until the list is FULLY_LOADED. submitList registers the adapter both
 * as the list's ListUpdateCallback, forwarding item changes as RecyclerView notifications, and as
 * a lifecycle-bound state observer that inserts, removes or refreshes the state row. getItemCount
 * caches the item count that getItemViewType and onBindViewHolder use to find the state row, and
 * binding near the end of a partially loaded list requests more data.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.fabric.shared.R

abstract class PagedAdapter<T : Any, VH : ViewHolder<T>> : RecyclerView.Adapter<ViewHolder<T>>(), ListUpdateCallback {

    private var data: ContinuationDataList<T>? = null

    /**
     * The state last applied to the rows; it can lag the list's own state until stateObserver
     * runs.
     */
    private var state: ContinuationDataList.State = ContinuationDataList.State.LOADING

    /**
     * Set only in getItemCount; equals the index of the state row when one is shown.
     */
    private var count = 0

    open fun bind(viewHolder: VH, item: T) {
        viewHolder.bindTo(item)
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH
    protected abstract fun createEmptyItemViewHolder(
        parent: ViewGroup
    ): StateItemViewHolder<T, *>

    protected abstract fun createErrorItemViewHolder(
        parent: ViewGroup,
        retryCallback: () -> Unit
    ): StateItemViewHolder<T, *>

    open fun getViewType(position: Int) = R.layout.default_item_type_layout

    open fun getCount() = data?.size ?: 0

    final override fun getItemViewType(position: Int): Int {
        // When FULLY_LOADED there is no extra row, so no position equals count; e.g. 5 items while
        // LOADING give 6 rows and position 5 gets the loading layout.
        return if (position == count) {
            when (state) {
                ContinuationDataList.State.PARTIALLY_LOADED -> R.layout.recycler_view_item_loading
                ContinuationDataList.State.LOADING -> R.layout.recycler_view_item_loading
                ContinuationDataList.State.EMPTY -> R.layout.recycler_view_item_empty
                ContinuationDataList.State.ERROR -> R.layout.recycler_view_item_error
                ContinuationDataList.State.FULLY_LOADED -> R.layout.recycler_view_item_loading
            }
        } else {
            getViewType(position)
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        return when (viewType) {
            R.layout.recycler_view_item_loading -> LoadingItemViewHolder(parent)
            R.layout.recycler_view_item_empty -> {
                createEmptyItemViewHolder(parent)
            }
            R.layout.recycler_view_item_error -> {
                // Retry asks the current list to load again.
                createErrorItemViewHolder(parent) {
                    data?.load()
                }
            }
            else -> createItemViewHolder(parent, viewType)
        }
    }

    final override fun getItemCount(): Int {
        // Before any list is submitted the adapter shows nothing, not even a state row.
        if (data == null) {
            count = 0
            return count
        }
        count = getCount()
        // One extra row for the state item until the list is fully loaded
        return if (state != ContinuationDataList.State.FULLY_LOADED) {
            count + 1
        } else {
            count
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        // Binding the last item or the state row while PARTIALLY_LOADED requests more data; e.g.
        // with 10 items, binding position 9 or 10.
        data?.let { currentData ->
            if (currentData.state == ContinuationDataList.State.PARTIALLY_LOADED &&
                position >= count - 1
            ) {
                // Posted to the item view's message queue, so load runs after this bind returns
                // rather than inside it.
                holder.itemView.post {
                    currentData.load()
                }
            }
            if (holder is StateItemViewHolder<*, *>) {
                // State rows receive the item count instead of an item.
                holder.bindStateItem(count)
            } else {
                this.bind(holder as VH, currentData[position])
            }
        }
    }

    override fun onInserted(position: Int, count: Int) {
        notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        notifyItemRangeChanged(position, count, payload)
    }

    fun submitList(owner: LifecycleOwner, data: ContinuationDataList<T>) {
        // Detaches from the previous list so its later changes no longer reach this adapter.
        this.data?.let {
            it.removeObserver(this)
            it.removeStateObserver(stateObserver)
        }

        state = data.state

        data.addObserver(this)
        data.addStateObserver(owner, stateObserver)

        this.data = data
        // Rows are rebuilt wholesale rather than diffed against the old list.
        notifyDataSetChanged()
    }

    private val stateObserver = Observer<ContinuationDataList.State> { newState ->
        val currentState = state
        if (newState != currentState) {
            data?.let { currentData ->
                when {
                    currentState != ContinuationDataList.State.FULLY_LOADED &&
                        newState == ContinuationDataList.State.FULLY_LOADED -> {
                        notifyItemRemoved(currentData.size)
                    }
                    currentState == ContinuationDataList.State.FULLY_LOADED &&
                        newState != ContinuationDataList.State.FULLY_LOADED -> {
                        notifyItemInserted(currentData.size)
                    }
                    else -> {
                        notifyItemChanged(currentData.size)
                    }
                }

                state = newState
            }
        }
    }
}
