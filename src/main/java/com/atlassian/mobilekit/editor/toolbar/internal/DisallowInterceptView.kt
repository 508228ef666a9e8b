/*
 * A ConstraintLayout that keeps its ancestors from intercepting its touch stream. Every dispatched
 * event asks the parent not to intercept, and its own onTouchEvent sets the flag on move and
 * clears it on up or cancel.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

internal class DisallowInterceptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        requestDisallowInterceptTouchEvent(true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This is repeated on every event because a ViewGroup clears the disallow flag at each
        // ACTION_DOWN, so the call in init alone would not last.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> requestDisallowInterceptTouchEvent(false)
        }

        return super.onTouchEvent(event)
    }
}
