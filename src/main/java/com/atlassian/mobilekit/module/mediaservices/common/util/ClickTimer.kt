package com.atlassian.mobilekit.module.mediaservices.common.util

import android.os.SystemClock

/**
 * Lets through one click per interval, so a double tap does not open a file twice.
 */
class ClickTimer(private val intervalMillis: Long = 500L) {
    private var lastClickMillis = 0L

    fun shouldHandleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickMillis != 0L && now - lastClickMillis < intervalMillis) {
            return false
        }
        lastClickMillis = now
        return true
    }
}
