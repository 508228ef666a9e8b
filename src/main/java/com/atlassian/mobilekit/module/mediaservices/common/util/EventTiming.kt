package com.atlassian.mobilekit.module.mediaservices.common.util

import android.os.SystemClock

/**
 * Measures how long something took, for analytics: from start to stop, in milliseconds.
 */
class EventTiming {
    private var startedAt = 0L

    var duration = 0L
        private set

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
        duration = 0L
    }

    /**
     * Ends the measure and gives its duration.
     */
    fun stop(): Long {
        duration = SystemClock.elapsedRealtime() - startedAt
        return duration
    }
}
