/*
 * Forwards long presses to onLongClick with the touch coordinates truncated to Int. It does
 * nothing while onLongClick is null.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.view.GestureDetector
import android.view.MotionEvent

internal class OnLongClickListener : GestureDetector.SimpleOnGestureListener() {
    var onLongClick: ((xCoordinate: Int, yCoordinate: Int) -> Unit)? = null

    override fun onLongPress(event: MotionEvent) {
        onLongClick?.invoke(event.x.toInt(), event.y.toInt())
    }
}
