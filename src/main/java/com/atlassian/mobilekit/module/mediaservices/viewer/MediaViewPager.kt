package com.atlassian.mobilekit.module.mediaservices.viewer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MediaViewPager(context: Context, attributeSet: AttributeSet? = null) : ViewPager(context, attributeSet) {
    /**
     * Returning false leaves the event to the child views instead of letting the exception escape
     * touch dispatch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (ex: Throwable) {
            // Any failure while intercepting is swallowed and the event is not intercepted.
            false
        }
    }
}
