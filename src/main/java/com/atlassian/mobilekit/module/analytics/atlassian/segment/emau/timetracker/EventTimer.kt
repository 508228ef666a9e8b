package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker

/**
 * One pending timer: reset replaces it, with the interval in seconds.
 */
interface EventTimer {
    fun reset(interval: Long, timerCallBack: TimerCallBack)
    fun stop()
}

interface TimerCallBack {
    fun timeUp()
}
