/*
 * Tests ContinuationDataList, a list that fills itself page by page from a ContinuationDataSource,
 * and PagedAdapter showing it. Each test builds its list through list(). The list's source records
 * every continuation key it is asked for and answers from a lambda. Paging is checked by the keys
 * requested, the resulting state and the items held. Everything runs on Dispatchers.Unconfined, so
 * each load() completes before it returns and assertions follow directly. The adapter tests submit
 * lists under a lifecycle owner kept in RESUMED.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.fabric.recycler.ContinuationDataList.State
import com.atlassian.mobilekit.fabric.shared.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContinuationDataListTest {

    /**
     * Identity and contents both compare by plain string equality.
     */
    private val sameString = object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    /**
     * All three dispatchers are Unconfined, so work the list hands to any of them runs on the
     * calling thread.
     */
    private val unconfined = DispatcherProvider(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    /**
     * Wraps pages in a source that first appends the requested key to asked, so a test can check
     * which keys were loaded and in what order; the first load asks with a null key.
     */
    private fun list(pages: (String?) -> ContinuationResponse<String>, asked: MutableList<String?>) =
        ContinuationDataList(object : ContinuationDataSource<String> {
            override suspend fun load(continuationKey: String?): ContinuationResponse<String> {
                asked += continuationKey
                return pages(continuationKey)
            }
        }, sameString, CoroutineScope(Dispatchers.Unconfined), unconfined)

    @Test
    fun pagesFollowTheirKeysAndAFailedPageIsRetriedFromItsOwnKey() {
        val asked = mutableListOf<String?>()
        var failSecond = true
        val data = list({ key ->
            when {
                key == null -> ContinuationResponse("p2", listOf("a", "b"))
                // The failure carries the key p2-again, and the assertion on asked shows the retry
                // uses that key rather than p2.
                failSecond -> throw ContinuationDataList.ConinuationLoadException("p2-again", RuntimeException("offline"))
                else -> ContinuationResponse(null, listOf("c"))
            }
        }, asked)
        val inserted = mutableListOf<Pair<Int, Int>>()
        data.addObserver(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { inserted += position to count }
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        })

        // The first load asks with null and gets a and b with next key p2, giving
        // PARTIALLY_LOADED. The second asks p2 and throws, giving ERROR while a and b stay.
        data.load()
        assertEquals(State.PARTIALLY_LOADED, data.state)
        data.load()
        assertEquals(State.ERROR, data.state)
        assertEquals(listOf("a", "b"), data)

        failSecond = false
        // The retry asks p2-again, receives c with no next key and reaches FULLY_LOADED. The load
        // after that asks nothing, so asked ends with three keys.
        data.load()
        assertEquals(State.FULLY_LOADED, data.state)
        data.load()
        assertEquals(listOf(null, "p2", "p2-again"), asked)
        assertEquals(listOf("a", "b", "c"), data)
        // Observers see one insert per page: two rows at 0, then one row at 2.
        assertEquals(listOf(0 to 2, 2 to 1), inserted)
    }

    /**
     * A last page with no items gives EMPTY. Invalidate then reloads from the null key, asking the
     * source a second time and now getting x.
     */
    @Test
    fun aLastPageWithNothingEverLoadedIsEmptyAndInvalidateStartsOver() {
        val asked = mutableListOf<String?>()
        var items = emptyList<String>()
        val data = list({ ContinuationResponse(null, items) }, asked)

        data.load()
        assertEquals(State.EMPTY, data.state)

        items = listOf("x")
        data.invalidate()
        assertEquals(State.FULLY_LOADED, data.state)
        assertEquals(listOf("x"), data)
        assertEquals(listOf<String?>(null, null), asked)
    }

    /**
     * createUnsafe skips the registry's main-thread checks, and the owner is set straight to
     * RESUMED.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /**
     * Every view holder factory throws, as these tests only read item counts and view types and
     * never bind a row.
     */
    private val adapter = object : PagedAdapter<String, ViewHolder<String>>() {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = throw UnsupportedOperationException()
        override fun createEmptyItemViewHolder(parent: ViewGroup) = throw UnsupportedOperationException()
        override fun createErrorItemViewHolder(parent: ViewGroup, retryCallback: () -> Unit) = throw UnsupportedOperationException()
    }

    @Test
    fun theAdapterShowsAStateRowAfterTheItemsUntilTheListIsFullyLoaded() {
        // Each page holds the key (or first for the null key) and x followed by the key; pages
        // keep naming next until more is false.
        var more = true
        val data = list({ ContinuationResponse(if (more) "next" else null, listOf(it ?: "first", "x" + it)) }, mutableListOf())
        adapter.submitList(owner, data)

        data.load()
        // Two items plus a loading row at index 2 while more pages remain.
        assertEquals(3, adapter.itemCount)
        assertEquals(R.layout.default_item_type_layout, adapter.getItemViewType(1))
        assertEquals(R.layout.recycler_view_item_loading, adapter.getItemViewType(2))

        more = false
        data.load()
        // After the last page the four items stand alone: the row at 3 is an item, with no state
        // row after it.
        assertEquals(4, adapter.itemCount)
        assertEquals(R.layout.default_item_type_layout, adapter.getItemViewType(3))
    }

    @Test
    fun submittingAnotherListTellsTheRecyclerViewThatItsRowsChanged() {
        // Both lists are fully loaded before either is shown.
        val shown = list({ ContinuationResponse(null, listOf("a")) }, mutableListOf()).apply { load() }
        val next = list({ ContinuationResponse(null, listOf("b", "c")) }, mutableListOf()).apply { load() }
        var changes = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes++ }
        })

        adapter.submitList(owner, shown)
        adapter.submitList(owner, next)

        // Each submitList reports one whole-list change, and the count is the two items of next
        // with no state row.
        assertEquals(2, changes)
        assertEquals(2, adapter.itemCount)
    }
}
