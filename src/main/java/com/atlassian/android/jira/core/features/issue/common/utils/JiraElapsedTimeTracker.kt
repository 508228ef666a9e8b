package com.atlassian.android.jira.core.features.issue.common.utils

import javax.inject.Inject

class JiraElapsedTimeTracker @Inject constructor() {

    private var startTime = 0L
    private var elapsedTime = 0L
    private var isTrackingPaused: Boolean = true

    /**
     * Call this method to enable the tracker.
     * Every time this method is called, the current period starts being tracked from now;
     * time from previously paused periods is kept until getElapsedTime() is called.
     * If before this call, no pauseTracking() was called for a previous tracking, it will be ignored.
     */
    fun startTracking() {
        // Calling this again while tracking is running replaces the start time, so the running
        // period so far is dropped, not added.
        startTime = System.currentTimeMillis()
        isTrackingPaused = false
    }

    /**
     * Call this method to pause tracking.
     */
    fun pauseTracking() {
        // Repeated pauses are ignored, so a period is never counted twice.
        if (!isTrackingPaused) {
            computeElapsedTime()
            isTrackingPaused = true
        }
    }

    /**
     * Call this method after tracking was paused to get the tracked elapsed time.
     * After calling this method, the internal state will be reset.
     */
    fun getElapsedTime(): Long {
        // Only paused periods count. For example, start at 1000, pause at 1500, start at 2000 and
        // pause at 2300 gives 800.
        return elapsedTime.also { reset() }
    }

    private fun computeElapsedTime() {
        elapsedTime += (System.currentTimeMillis() - startTime)
    }

    private fun reset() {
        startTime = 0
        elapsedTime = 0
        isTrackingPaused = true
    }
}
