/*
 * An ItemTouchHelper callback that passes moves, drops and swipe dismissals to an
 * ItemTouchHelperAdapter and takes allowed directions from each item view. Long press never starts
 * a drag, so drags start only through an explicit startDrag call. Swiping is enabled only when a
 * SwipeState is given. onMove keeps the first source position and the latest target position, and
 * clearView reports them as one drop and then resets them. During a right swipe, onChildDraw
 * paints a background, an icon and optional text behind the item. During any drag or swipe, the
 * optional SwipeRefreshLayout is disabled.
 */
package com.atlassian.android.jira.core.common.internal.presentation.drag

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.atlassian.android.jira.core.base.R

/**
 * A callback that supports swipe and manually started drag for RecyclerViews.
 */
class SwipeItemTouchHelperCallback(
    private val adapter: ItemTouchHelperAdapter,
    private val swipeRefreshLayout: SwipeRefreshLayout?,
    private val dragElevation: Float,
    private val swipeState: SwipeState? = null,
    private val paint: Paint = Paint()
) : ItemTouchHelper.Callback() {

    /**
     * Drag elevation, icon padding, text size and text padding come from dimension resources;
     * callers supply the icon, color, icon size and text.
     */
    @JvmOverloads
    constructor(
        adapter: ItemTouchHelperAdapter,
        swipeRefreshLayout: SwipeRefreshLayout?,
        swipeBackgroundIcon: Drawable,
        swipeBackgroundColor: Int,
        swipeIconWidth: Int,
        swipeIconHeight: Int,
        swipeText: String,
        res: Resources
    ) : this(
        adapter = adapter,
        swipeRefreshLayout = swipeRefreshLayout,
        dragElevation = res.getDimension(R.dimen.backlog_issue_drag_elevation),
        swipeState = SwipeState(
            swipeBackgroundIcon,
            swipeBackgroundColor,
            res.getDimensionPixelSize(R.dimen.backlog_swipe_icon_padding),
            swipeIconWidth,
            swipeIconHeight,
            swipeText,
            res.getDimensionPixelSize(R.dimen.backlog_swipe_text_size),
            res.getDimensionPixelSize(R.dimen.backlog_swipe_text_padding)
        )
    )

    /**
     * A value of -1 means no drag is in progress; it equals RecyclerView.NO_POSITION, which
     * clearView checks.
     */
    private var targetDropPosition = -1
    private var sourcePosition = -1

    override fun isLongPressDragEnabled(): Boolean = false
    override fun isItemViewSwipeEnabled(): Boolean = swipeState != null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A view that does not implement DragItemView or SwipeItemView gets 0 for that flag, which
        // blocks that movement.
        val dragFlags = (viewHolder.itemView as? DragItemView)?.dragFlags ?: 0
        val swipeFlags = (viewHolder.itemView as? SwipeItemView)?.swipeFlags ?: 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = source.adapterPosition
        val toPosition = target.adapterPosition
        // Returning false for a refused move keeps the item in place and leaves both recorded
        // positions unchanged.
        if (!adapter.canMove(source, target)) {
            return false
        }
        // Only the first accepted move sets the source, so a drag through 2 to 3 to 4 records
        // source 2 and target 4.
        if (sourcePosition == -1) {
            sourcePosition = fromPosition
        }
        targetDropPosition = toPosition
        adapter.onItemMove(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val view = viewHolder.itemView
        // A background is drawn only for rightward swipes (dX above 0) on holders still bound to
        // an adapter position.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE
            && viewHolder.adapterPosition != RecyclerView.NO_POSITION
            && dX > 0f
        ) {
            swipeState?.let {
                val initialColor = paint.color
                paint.color = it.swipeBackgroundColor
                val verticalCenter = view.top + view.height / 2
                // The background rectangle spans the item's full height, from its left edge to x =
                // dX.
                canvas.drawRect(view.left.toFloat(), view.top.toFloat(), dX, view.bottom.toFloat(), paint)
                // The icon sits swipeIconPadding from the left edge and is centred vertically:
                // with top 100, height 80 and icon height 24, it spans 128 to 152.
                val iconRight = view.left + it.swipeIconPadding + it.swipeIconWidth
                it.swipeBackgroundIcon.setBounds(
                    view.left + it.swipeIconPadding,
                    verticalCenter - it.swipeIconHeight / 2,
                    iconRight,
                    verticalCenter + it.swipeIconHeight / 2)
                it.swipeBackgroundIcon.draw(canvas)
                if (it.swipeText != null) {
                    paint.color = Color.WHITE
                    paint.textSize = it.swipeTextSize.toFloat()
                    // Offsetting the baseline by half of descent plus ascent centres the glyphs on
                    // the row's midline.
                    canvas.drawText(
                        it.swipeText,
                        (iconRight + it.swipeTextPadding).toFloat(),
                        (verticalCenter - ((paint.descent() + paint.ascent()) / 2)),
                        paint
                    )
                }
                // Restores the color so the shared Paint keeps its earlier color for later draws.
                paint.color = initialColor
            }
        } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG
            && viewHolder.adapterPosition != RecyclerView.NO_POSITION
            && isCurrentlyActive
        ) {
            ViewCompat.setElevation(view, dragElevation)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Pull-to-refresh works only while idle, so a vertical drag cannot start a refresh.
        swipeRefreshLayout?.let { it.isEnabled = actionState == ItemTouchHelper.ACTION_STATE_IDLE }
        if (viewHolder is ItemTouchHelperViewHolder) {
            (viewHolder as? ItemTouchHelperViewHolder)?.onActionStateChanged(actionState)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ItemTouchHelperViewHolder) {
            viewHolder.onItemClear()
        }
        // A drop is reported only after at least one accepted move; swipes and drags that never
        // moved leave both positions at -1.
        if (sourcePosition != RecyclerView.NO_POSITION && targetDropPosition != RecyclerView.NO_POSITION) {
            adapter.onItemDropped(sourcePosition, targetDropPosition)
        }
        // Resetting both positions lets the next drag record its own source again.
        targetDropPosition = -1
        sourcePosition = -1
    }

}
