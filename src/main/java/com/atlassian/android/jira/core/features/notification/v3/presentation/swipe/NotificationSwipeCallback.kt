/*
 * Paints a coloured strip, an icon and a white label behind a notification row while it is swiped
 * toward the end, and reports swipe state and completion to a listener. ItemTouchHelper drives the
 * calls: onSelectedChanged flags the start of a swipe, onChildDraw then collects once the
 * neighbouring rows that the listener says move with the swiped row and shifts them by the same
 * offset, and clearView resets them. Drag-to-reorder is disabled, and the listener decides per row
 * whether swiping is allowed.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation.swipe

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_SWIPE
import androidx.recyclerview.widget.ItemTouchHelper.END
import androidx.recyclerview.widget.ItemTouchHelper.LEFT
import androidx.recyclerview.widget.ItemTouchHelper.RIGHT
import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.atlassian.android.jira.core.R

/**
 * A simple swipe callback for notification item cells.
 * Allows functionality of swiping with a given [leftSwipeIcon] and [leftSwipeText] to the
 * right of the item view. Cells are only enabled to swipe as specified by [NotificationSwipeListener.canSwipe].
 *
 * When the swipe is finished [NotificationSwipeListener.onSwiped] is called.
 */
class NotificationSwipeCallback(
    resources: Resources,
    private val listener: NotificationSwipeListener,
    private val leftSwipeIcon: Drawable,
    private val leftSwipeText: String,
    @ColorInt private val swipeBackgroundColor: Int,
    @Px private val swipeIconHeight: Int,
    @Px private val swipeIconWidth: Int,
    @Px private val swipeIconPadding: Int
) : SimpleCallback(0, LEFT or RIGHT) {

    private val textPadding = resources.getDimensionPixelSize(R.dimen.key_line)
    private val textSize = resources.getDimensionPixelSize(R.dimen.text_size_default)

    private val paint = Paint()

    /**
     * Rows translated together with the swiped row; filled by onChildDraw and emptied by clearView
     * after their translation is reset.
     */
    private var additionalMovingViews: List<View> = emptyList()
    /**
     * Set when a swipe starts so the next onChildDraw searches for neighbours once; cleared after
     * that search so later frames reuse the same list.
     */
    private var findNeigbourViews = true

    /**
     * Returning false means a drag never reorders items.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        listener.onSwiped(viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        val isSwipe = actionState == ACTION_STATE_SWIPE
        listener.onSwiping(isSwipe)
        if (isSwipe) {
            // Forces a fresh neighbour search, since the previous swipe may have involved a
            // different group of rows.
            findNeigbourViews = true
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Translation must be reset before the list is dropped, or the neighbour rows would stay
        // shifted after the swipe ends.
        translate(additionalMovingViews, 0f, 0f)
        additionalMovingViews = emptyList()
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.adapterPosition
        // Background, icon and text are drawn only for a swipe with a valid position and a
        // positive offset; neighbour translation below still runs on every call.
        if (actionState == ACTION_STATE_SWIPE && position != RecyclerView.NO_POSITION && dX > 0) {
            val item = viewHolder.itemView

            if (findNeigbourViews) {
                // Walks outward on both sides until movesWith returns false; for position 5 with
                // rows 3, 4 and 6 moving with it, top ends at 2 and bottom at 7, giving the range
                // 3 until 7.
                var top = position - 1
                var bottom = position + 1
                while (listener.movesWith(position, top)) {
                    top -= 1
                }
                while (listener.movesWith(position, bottom)) {
                    bottom += 1
                }
                // Positions without a bound view holder yield null and are dropped, and the swiped
                // row itself is excluded because it is appended separately.
                additionalMovingViews = (top + 1 until bottom)
                    .map { recyclerView.findViewHolderForAdapterPosition(it)?.itemView }
                    .filterNotNull()
                    .filter { it != item }
                    .toList()
                findNeigbourViews = false
            }

            val translateViews = additionalMovingViews + item

            val left = item.left
            // The list always contains the swiped row, so minBy and maxBy cannot return null here.
            val top = translateViews.minBy { it.top }!!.top
            val bottom = translateViews.maxBy { it.bottom }!!.bottom
            // Adds half of the summed heights to the top edge; for top 100 and heights 80 and 40
            // the middle is 160, the group's vertical centre when the rows are adjacent.
            val middle = top + translateViews.sumBy { it.height } / 2

            // The paint's colour is saved so it can be restored after drawing.
            val oldColor = paint.color
            paint.color = swipeBackgroundColor

            val rect = RectF(left.toFloat(), top.toFloat(), dX, bottom.toFloat())
            c.drawRect(rect, paint)

            val iconLeft = left + swipeIconPadding
            val iconRight = iconLeft + swipeIconWidth
            leftSwipeIcon.setBounds(iconLeft, middle - swipeIconHeight / 2, iconRight, middle + swipeIconHeight / 2)
            leftSwipeIcon.draw(c)

            paint.color = Color.WHITE
            paint.textSize = textSize.toFloat()

            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the text's vertical centre sits on middle.
            val textMiddle = middle - ((paint.descent() + paint.ascent()) / 2)
            c.drawText(leftSwipeText, (iconRight + textPadding).toFloat(), textMiddle, paint)

            paint.color = oldColor
        }

        // Neighbours get the same dX and dY, while the default drawing in super translates the
        // swiped row itself.
        translate(additionalMovingViews, dX, dY)
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returns only END when the listener allows it, overriding the LEFT or RIGHT directions
        // given to the constructor; 0 disables swiping for that holder.
        val canSwipe = listener.canSwipe(viewHolder.itemViewType, viewHolder.adapterPosition)
        return when {
            canSwipe -> END
            else -> 0
        }
    }

    /**
     * Translate all [views] by [dX] and [dY].
     */
    private fun translate(views: List<View>, dX: Float, dY: Float) {
        views.forEach {
            ViewCompat.setTranslationX(it, dX)
            ViewCompat.setTranslationY(it, dY)
        }
    }

    /**
     * The [NotificationSwipeListener] listens for swipe changes and information about the state
     * of cells in the recycler view.
     */
    interface NotificationSwipeListener {

        /**
         * Can the view at [position] be swiped?
         */
        fun canSwipe(itemViewType: Int, position: Int): Boolean

        /**
         * Called when a touch swipe is changing state.
         * After the swiping is done [onSwiped] is called.
         */
        fun onSwiping(swiping: Boolean)

        /**
         * Called when a touch swipe is finished at position [position].
         */
        fun onSwiped(position: Int)

        /**
         * Given [targetPosition] and [position], returns whether the cell at [position] moves
         * with the cell at [targetPosition].
         */
        fun movesWith(targetPosition: Int, position: Int): Boolean

    }
}
