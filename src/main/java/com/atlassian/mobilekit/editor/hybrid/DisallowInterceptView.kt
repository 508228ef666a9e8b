/*
 * A constraint layout that asks its parents on every touch dispatch to leave the gesture to it. It
 * lifts that request when its own touch handling sees the gesture end.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

// Keeps parent views from intercepting the touch events of this view.
class DisallowInterceptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        requestDisallowInterceptTouchEvent(true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This is repeated on every dispatch because a ViewGroup clears the disallow flag when a
        // new gesture starts with ACTION_DOWN.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when {
            ev?.action == MotionEvent.ACTION_MOVE -> requestDisallowInterceptTouchEvent(true)
            // On UP or CANCEL the request is lifted, so parents can intercept again in later
            // gestures.
            ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL ->
                requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(ev)
    }
}
