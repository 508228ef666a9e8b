package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.atlassian.mobilekit.elements.typeahead.R
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Class responsible for handling [Typeahead] related operations. Like, receiving data from
 * some kind of sources, dismissing the View, refresing the view data, etc.
 */
abstract class TypeaheadPicker<T, VH: ViewHolder>(
    private val context: Context,
    private val provider: TypeaheadProvider<T, VH>,
    private val orientation: Typeahead.Orientation,
    private val onItemSelectedListener: ((T, Int) -> Unit)?,
    private val maxDisplayItemCount: Int,
    private val session: Session
) {
    /**
     * Adapter clicks go through selectItem with CLICK as the selection source.
     */
    private val adapter: TypeaheadAdapter<T, VH> = provider.createTypeaheadAdapter().apply {
        itemClickListener = { item, position -> selectItem(item, position, SelectionSource.CLICK) }
        orientation = this@TypeaheadPicker.orientation
    }

    private val layoutManager: LinearLayoutManager
    val recyclerView: RecyclerView

    var analyticsTracker: TypeaheadAnalyticsTracker<T>? = provider.analyticsTracker()
        private set

    /**
     * A callback triggered when the View is being dismissed
     */
    var onPickerDismissListener: (() -> Unit)? = null

    /**
     * A callback triggered when the View is being shown (dismissed state only, and not for just
     * data refresh for example). Provide Accessibility Traversal text for the View.
     */
    var onPickerShowListener: ((String?) -> Unit)? = null

    var trigger: Char? = provider.trigger()
        private set

    private var cacheData: List<T> = listOf()
    private var contentHeight = -1

    init {
        layoutManager = object : LinearLayoutManager(
            context,
            orientation.value,
            false) {

            // Forwards the height only when it changes. -1 means unknown. With a 48 px first item
            // and 5 items, 240 is reported once.
            override fun onLayoutCompleted(state: RecyclerView.State) {
                super.onLayoutCompleted(state)
                val currentHeight = contentHeight
                val newHeight = getContentHeight()
                if (newHeight != currentHeight) {
                    onLayoutCompleted(newHeight)
                    contentHeight = newHeight
                }
            }
        }

        recyclerView = RecyclerView(context).apply {
            id = R.id.typeahead_recycler_view

            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            layoutManager = this@TypeaheadPicker.layoutManager
            isFocusable = false
            adapter = this@TypeaheadPicker.adapter
        }

        // A provider id change makes the cached empty-query list stale, so it is fetched again.
        provider.setIdChangeListener { prefetch() }

    }

    // Height of the first laid-out item multiplied by the number of items
    private fun getContentHeight(): Int {
        val rv = recyclerView
        var result = 0
        val layoutManager = rv.layoutManager
        val firstItemView = layoutManager?.getChildAt(0)
        if (layoutManager != null && firstItemView != null) {
            result = layoutManager.getDecoratedMeasuredHeight(firstItemView) * items().size
        }
        return result
    }

    /**
     * Sets up the picker before showing.
     */
    fun setup() {
        analyticsTracker?.setSessionId(session.sessionId)
        onSetup()
    }

    /**
     * Called when the picker is shown
     */
    fun show() {
        onPickerShowListener?.invoke(provider.accessibilityNameRes()?.let {context.getString(it)})
        onShow()
    }

    /**
     * Called when the picker is dismissed
     */
    fun dismiss() {
        provider.cancelAllRequests()
        onPickerDismissListener?.invoke()
        // Reset so the next completed layout always reports, even at the same height as before
        // dismissal.
        contentHeight = -1
        clear()
        onDismiss()
    }

    /**
     * Called to prefetch the default items
     */
    fun prefetch() {
        // Only a success replaces the cache, trimmed to maxDisplayItemCount. A failure keeps the
        // previous cache.
        provider.getListByQuery("") { result ->
            result.apply {
                if (isSuccess) {
                    cacheData = getOrThrow().take(maxDisplayItemCount)
                }
            }
        }
    }

    /**
     * Perform a list refresh for the given query.
     */
    fun refresh(text: String) {
        fetchData(
            query = text,
            onSuccess = { data ->
                val itemsCount = items().size
                when {
                    // show() runs only when moving from empty to non-empty. Going from non-empty
                    // to empty dismisses. An empty result over an empty list still refreshes and
                    // emits a rendered event.
                    itemsCount == 0 && data.isNotEmpty() -> {
                        doRefresh(data)
                        show()
                    }

                    itemsCount > 0 && data.isEmpty() -> dismiss()

                    else -> doRefresh(data)
                }
            },
            onFailure = { dismiss() }
        )
    }

    fun selectFirstItemIfExists() {
        if (items().isNotEmpty()) {
            // Uses ENTER as the source. Unlike a click, this path also dismisses the picker.
            selectItem(items().first(), 0, SelectionSource.ENTER)
            dismiss()
        }
    }

    private fun fetchData(
        query: String,
        onSuccess: (List<T>) -> Unit,
        onFailure: ((Throwable) -> Unit)?) {

        // The cached list is served at once, then refetched in the background. The fresh result
        // only updates the cache for next time.
        if (query.isEmpty() && cacheData.isNotEmpty()) {
            onSuccess(cacheData)
            prefetch()
        } else {
            provider.getListByQuery(query) { result ->
                result.onSuccess { data ->
                    val finalData = data.take(maxDisplayItemCount)
                    // Only empty-query results are cached.
                    if (query.isEmpty()) {
                        cacheData = finalData
                    }
                    onSuccess(finalData)
                }
                result.onFailure { error ->
                    Sawyer.unsafe.e(
                        TAG,
                        error,
                        "Typeahead has failed to fetch items from provider"
                    )
                    onFailure?.invoke(error)
                }
            }
        }
    }

    private fun doRefresh(data: List<T>) {
        // The rendered event carries the new data and fires before the adapter updates.
        emitRenderedEvent(data)
        adapter.refresh(data)
        if (data.isNotEmpty()) {
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Return all the items contained in the picker
     */
    fun items(): List<T> = adapter.list

    /**
     * Clear the current data from the picker
     */
    fun clear() {
        adapter.refresh(listOf())
    }

    private fun selectItem(item: T, position: Int, selectionSource: SelectionSource) {
        provider.onItemClicked(item, position)
        analyticsTracker?.emitItemClickEvent(session, position, selectionSource, item)
        onItemSelectedListener?.invoke(item, position)
    }

    private fun emitRenderedEvent(items: List<T>) {
        analyticsTracker?.emitRenderedEvent(session, items)
    }

    /**
     * Called when the picker is being dismissed
     */
    open fun onDismiss() {}

    /**
     * Called during the setup phase
     */
    open fun onSetup() {}

    /**
     * Called after the picker is shown
     */
    open fun onShow() {}

    /**
     * Called when all items inline RV is laid out
     */
    open fun onLayoutCompleted(height: Int) {}

    companion object {
        private const val TAG = "TypeaheadPicker"
    }
}
