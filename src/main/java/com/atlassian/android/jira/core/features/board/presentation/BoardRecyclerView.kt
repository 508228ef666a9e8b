package com.atlassian.android.jira.core.features.board.presentation

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * The `child favor` represents the multiplier to give to the child's velocity value
 * as opposed to using the inherited velocity value from the parent.
 */
private const val CHILD_FAVOR_MULTIPLIER = 2f

/**
 * The board's columns side by side. A drag that runs more up or down than across, with the
 * column's movement counted [CHILD_FAVOR_MULTIPLIER] times, is left to the column under it; the
 * rest scrolls the board. The first fully visible column is kept across recreation.
 */
class BoardRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var verticalScrollEnabled = true
    private var downX = 0f
    private var downY = 0f

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * While disabled, up and down drags are kept from the columns.
     */
    fun setVerticalScrollEnabled(enabled: Boolean) {
        verticalScrollEnabled = enabled
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - downX)
                val dy = abs(e.y - downY)
                if (dy * CHILD_FAVOR_MULTIPLIER > dx) {
                    return !verticalScrollEnabled
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState() ?: return null
        val position = (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: NO_POSITION
        return BoardSavedState(position, superState)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is BoardSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        if (state.firstCompletelyVisibleItemPosition != NO_POSITION) {
            scrollToPosition(state.firstCompletelyVisibleItemPosition)
        }
    }
}
