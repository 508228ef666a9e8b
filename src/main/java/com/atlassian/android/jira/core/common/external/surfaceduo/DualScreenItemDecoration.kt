/*
 * Keeps a list card from being split by the hinge of a dual-screen device held in portrait.
 * applyTo attaches the decoration only on such devices. After each layout, DualScreenLayoutManager
 * calls onLayoutComplete, which finds the top-most child that crosses the hinge and checks whether
 * the list has enough content to scroll that child clear of it. If not, it stores an offset and
 * the child's adapter position under the itemOffset and itemToOffset State keys and posts an
 * invalidation. getItemOffsets then pushes that one item down by the stored amount.
 */
package com.atlassian.android.jira.core.common.external.surfaceduo

import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.base.R
import com.microsoft.device.display.DisplayMask

/**
 * The constructor is private, so applyTo, once its device checks pass, is the only place that
 * creates one.
 */
class DualScreenItemDecoration private constructor(private val hingeRect: Rect) : RecyclerView.ItemDecoration() {

    /**
     * Reused coordinate buffer. After the child search it still holds the matched child's screen
     * position, and availableSpace reads that value.
     */
    private val locationOnScreen = IntArray(2)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val offsetChildPos = state.get(R.id.itemToOffset) as Int? ?: RecyclerView.NO_POSITION
        val currentPos = parent.getChildAdapterPosition(view)
        val offset =
            if (offsetChildPos != RecyclerView.NO_POSITION && currentPos == offsetChildPos) {
                // Throws if a target position is stored without an offset; onLayoutComplete writes
                // the two together.
                state.get<Int>(R.id.itemOffset) ?: throw IllegalArgumentException("no offset value set")
            } else {
                0
            }

        // setting offset at the BEGINNING ensures it's drawn from the top of the view and not the
        // bottom. This prevents it from overlapping with the content under it.
        outRect.set(0, offset, 0, 0)
    }

    fun onLayoutComplete(
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        if (recyclerView.childCount == 0) return

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val adapter = recyclerView.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>

        // Throws IllegalArgumentException unless the list has both a LinearLayoutManager and an
        // adapter.
        require(layoutManager != null && adapter != null)

        // take top-most card which is intersecting with the hinge
        val topView = recyclerView.children.firstOrNull { view ->
            view.getLocationOnScreen(locationOnScreen)
            // location within the recycler + subtract any item + any translations
            // the viewHolders add
            val top = locationOnScreen[1] - layoutManager.getTopDecorationHeight(view) + view.translationY
            val bottom = top + view.height
            // Overlap test on closed intervals, so a card that only touches a hinge edge also
            // counts.
            top <= hingeRect.bottom && hingeRect.top <= bottom
        }

        val prevOffset = state.get(R.id.itemOffset) as Int? ?: 0
        val prevOffsetReferenceChild = state.get(R.id.itemToOffset) as Int? ?: RecyclerView.NO_POSITION

        topView?.also { view ->
            val widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.AT_MOST)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.height, View.MeasureSpec.AT_MOST)

            // Distance from the card's decorated top down to the hinge bottom, which is the offset
            // needed to move the card below the hinge. For example, a hinge bottom of 1200, a card
            // top of 1000 and no decoration give 200.
            val availableSpace =
                (hingeRect.bottom - locationOnScreen[1]) + layoutManager.getTopDecorationHeight(view)
            // Starts as the amount by which the attached children overflow the list, which is
            // negative when they don't fill it. For example, children totalling 1800 in a list
            // 1700 high give 100.
            var measuredDistToHinge =
                (recyclerView.children.sumBy { it.height } - recyclerView.height)
            var searchIndex = layoutManager.findFirstVisibleItemPosition() - 1

            val viewMetrics = recyclerView.getChildAdapterPosition(view)
            // measure the views above for until we reach the top or hit the empty space.
            while (searchIndex >= 0 && measuredDistToHinge < availableSpace) {
                // Creates and binds a separate holder for each off-screen position, not attached
                // here, only to measure its height against the list's width and padding.
                val holder = adapter.onCreateViewHolder(recyclerView, adapter.getItemViewType(searchIndex))
                adapter.onBindViewHolder(holder, searchIndex)

                val childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    recyclerView.paddingLeft + recyclerView.paddingRight,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    recyclerView.paddingTop + recyclerView.paddingBottom,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                holder.itemView.measure(childWidthSpec, childHeightSpec)
                measuredDistToHinge += holder.itemView.measuredHeight // we're snapping to the previous card
                --searchIndex
            }

            // if still some empty space, start measuring below.
            searchIndex = layoutManager.findLastVisibleItemPosition() + 1
            while (searchIndex < adapter.itemCount && measuredDistToHinge < availableSpace) {
                val holder = adapter.onCreateViewHolder(recyclerView, adapter.getItemViewType(searchIndex))
                adapter.onBindViewHolder(holder, searchIndex)

                val childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    recyclerView.paddingLeft + recyclerView.paddingRight,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    recyclerView.paddingTop + recyclerView.paddingBottom,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                holder.itemView.measure(childWidthSpec, childHeightSpec)
                measuredDistToHinge += holder.itemView.measuredHeight
                ++searchIndex
            }

            // The content can't scroll the card past the hinge, so the card itself is offset. In
            // the example, 100 < 200 with nothing left to measure stores 200 for the card's
            // position.
            if (measuredDistToHinge < availableSpace) {
                // Writes and invalidates only on a change, because invalidating the decorations
                // leads to a new layout that calls this method again. For example, once the card
                // has moved down by 200, a top of 1200 with a decoration of 200 gives 200 again,
                // so nothing more is posted.
                if (availableSpace != prevOffset || prevOffsetReferenceChild != viewMetrics) {
                    state.put(R.id.itemOffset, availableSpace)
                    state.put(R.id.itemToOffset, viewMetrics)
                    postInvalidate(recyclerView, state)
                }
            } else if (prevOffsetReferenceChild != RecyclerView.NO_POSITION) {
                state.put(R.id.itemToOffset, RecyclerView.NO_POSITION)
                postInvalidate(recyclerView, state)
            }
        } ?: run {
            if (prevOffsetReferenceChild != RecyclerView.NO_POSITION) {
                state.put(R.id.itemToOffset, RecyclerView.NO_POSITION)
                postInvalidate(recyclerView, state)
            }
        }
    }

    /**
     * required to avoid calling [RecyclerView.invalidateItemDecorations] during layout.
     */
    private fun postInvalidate(
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        // Cancels the task posted by the previous call, so at most one invalidation from this
        // method is pending.
        state.get<Runnable>(R.id.invalidationTask)?.also { recyclerView.handler.removeCallbacks(it) }
        val task = Runnable { recyclerView.invalidateItemDecorations() }
        state.put(R.id.invalidationTask, task)
        recyclerView.handler.post(task)
    }

    companion object {
        fun applyTo(view: RecyclerView) {
            val isMultiScreenEnabled = view.resources.getBoolean(R.bool.is_tablet)
            val context = view.context
            val dualScreenDevice = context.packageManager.isDualScreenDevice()
            val isPortrait =
                view.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            val isDualScreenPortrait = dualScreenDevice && isPortrait

            if (isMultiScreenEnabled && isDualScreenPortrait) {
                val windowManager =
                    requireNotNull(ContextCompat.getSystemService(context, WindowManager::class.java))
                // Takes the first hinge rectangle for the current display rotation. If there is
                // none, the list gets no decoration.
                val hinge = DisplayMask
                    .fromResourcesRectApproximation(context)
                    .getBoundingRectsForRotation(windowManager.defaultDisplay.rotation)
                    ?.firstOrNull() ?: return
                view.addItemDecoration(DualScreenItemDecoration(hinge))
            }
        }
    }
}
