package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import android.graphics.Canvas
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Applied to the header's alpha on every draw, before header.draw.
 */
private const val HEADER_ALPHA_VALUE = 255

/**
 * The StickyHeaderItemDecoration makes sure that the header view of the first visible item is glued to the top of the
 * RecyclerView.
 * The purpose of this is to give the user a context about what category of data he is looking at.
 */
class StickyHeaderItemDecoration(
    private val listener: StickyHeaderClickListener
) : RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {

    /**
     * Stays NO_POSITION until a draw pass finds a first visible item. After that, the header is
     * replaced only when this differs from the new first visible position.
     */
    private var stickyHeaderPosition: Int = RecyclerView.NO_POSITION

    // We don't really need to have a holder cache, just the itemView is enough.
    private var currentHeader: View? = null

    /**
     * State is refreshed on every draw pass, so the header follows scrolling without a separate
     * scroll listener.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        // fill in null (currentHeader) or update when it the first visible item changes
        updateHeaderRelatedState(parent)

        // Nothing is drawn while no header is cached.
        currentHeader?.let { header ->
            canvas.drawHeader(canvas, header, 0)
        }
    }

    /**
     * Only DOWN, UP and CANCEL are inspected. Returning true over the header takes the gesture
     * from the RecyclerView, so the item beneath never sees it. The click callback fires only on
     * UP.
     */
    override fun onInterceptTouchEvent(parent: RecyclerView, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                currentHeader?.let {
                    val intercept = isOverHeader(event)
                    intercept.also {
                        if (it && event.action == MotionEvent.ACTION_UP) listener.onHeaderClick(
                            currentHeader, stickyHeaderPosition
                        )
                    }
                } ?: false
            }
            else -> false
        }
    }

    override fun onTouchEvent(parent: RecyclerView, event: MotionEvent) {
        // we do nothing here... we don't want to handle it after the RecyclerView does
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // not concerned about this
    }

    /**
     * Returns null when there is no adapter, the position is not a header, or no holder is
     * registered for its view type. Any other adapter type fails the cast.
     */
    private fun RecyclerView.getHeaderViewForItem(itemPosition: Int): View? =
        getAdapter()
            ?.takeIf { it.isHeader(itemPosition) }
            ?.let {
                val adapter = adapter as VersionSectionsAdapter

                val viewType = adapter.getItemViewType(itemPosition)
                val header =
                    adapter.viewHolderMap[viewType]?.getHeaderView(this) ?: return@let null
                header.itemView
            }

    /**
     * The offset from moveCanvasForHeader is always (0, 0), so the translate after drawing moves
     * nothing. Only the two matrix concats change the canvas before it is restored.
     */
    private fun Canvas.drawHeader(canvas: Canvas, header: View, topOffset: Int) {
        val (offset, matrices) = moveCanvasForHeader(canvas, topOffset, header)
        val (left, top) = offset
        val (inverseMatrix, matrix) = matrices

        header.alpha = HEADER_ALPHA_VALUE.toFloat()
        header.draw(canvas)

        canvas.concat(inverseMatrix)
        canvas.translate(-left.toFloat(), -top.toFloat())

        canvas.concat(matrix)
        canvas.restore()
    }

    // check if the user clicked on (x,y) within the currentHeader view... this helps with onTouch Event
    private fun isOverHeader(ev: MotionEvent): Boolean = currentHeader?.let { header ->
        val mDownX = ev.x
        val mDownY = ev.y
        val top = header.top.toFloat()
        val left = header.left.toFloat()
        val bottom = header.y + header.height
        val right = header.x + header.width

        mDownX in left..right && mDownY in top..bottom
    } ?: false

    private fun Canvas.moveCanvasForHeader(
        canvas: Canvas,
        topOffset: Int,
        header: View
    ): Pair<Pair<Int, Int>, Pair<Matrix, Matrix>> {
        canvas.save()

        // the hard code 0 is for the translation along the X-axis. We don't need to do any scrolling along the X-axis.
        canvas.translate(0f, topOffset.toFloat())

        // Shifts the origin so the header's own top-left lands at topOffset. For example,
        // topOffset 0, y 120 and left 16 give a net shift of (-16, -120).
        canvas.translate(0f, -header.y)
        canvas.translate(-header.left.toFloat(), 0f)

        // Throws when the header has no parent, because the cast is unconditional.
        val inverseMatrix = Matrix()
        (header.parent as ViewGroup).transformMatrixToLocal(inverseMatrix)

        return Pair(Pair(0, 0), Pair(inverseMatrix, canvas.matrix))
    }

    /**
     * Does nothing while layout is frozen, so the previously cached header keeps being drawn.
     */
    fun updateHeaderRelatedState(parent: RecyclerView) {
        if (!parent.isLayoutFrozen) {
            val firstVisibleItemPosition = run {
                val firstPosition =
                    (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Falls back to the first completely visible item; that can also be NO_POSITION.
                if (firstPosition != RecyclerView.NO_POSITION) firstPosition
                else (parent.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            }

            // cache the header for the position
            val headerViewForItem = parent.getHeaderViewForItem(firstVisibleItemPosition)

            if (stickyHeaderPosition == RecyclerView.NO_POSITION || stickyHeaderPosition != firstVisibleItemPosition) {
                // this process can be expensive, so we only want to do it for the first time per first visible item
                val previousHeader = this.currentHeader
                this.currentHeader = headerViewForItem

                // there is a real chance the currentHeader will _not_ be the View held in the LayoutManager...
                // this is because the LayoutManager has not had the chance to process it through its onBindView method.
                // If that's not the case, then the views will be equal and the following if statement will not be triggered
                if (previousHeader != headerViewForItem) {
                    // totally false warning: the header might not be laid out by the time it's ready to be drawn... so we attach a triggered on the next layout
                    headerViewForItem?.doOnEachNextLayout {
                        // layout has happened, kick off another draw on the RecyclerView so we can draw this pesky currentHeader
                        parent.invalidate()
                    }
                }

                // caches the position
                stickyHeaderPosition = firstVisibleItemPosition
            }
        }
    }

    /**
     * Receives the cached header view and stickyHeaderPosition when an UP lands over the drawn
     * header.
     */
    interface StickyHeaderClickListener {
        fun onHeaderClick(header: View?, position: Int?)
    }
}

// runs the action after every layout pass of this view, not only the next one
fun View.doOnEachNextLayout(action: (view: View) -> Unit) {
    // Every call registers one more listener and none is removed here, so repeated calls stack
    // invalidations.
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        action(view)
    }
}
