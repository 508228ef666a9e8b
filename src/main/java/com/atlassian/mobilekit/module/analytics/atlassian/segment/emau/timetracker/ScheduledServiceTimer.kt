/*
 * Runs a one-shot callback after a delay given in seconds on a ScheduledExecutorService, and each
 * reset cancels the pending run before it schedules the new one.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class ScheduledServiceTimer(private val scheduledExecutorService: ScheduledExecutorService) : EventTimer {
    private var future: ScheduledFuture<*>? = null
    override fun reset(interval: Long, timerCallBack: TimerCallBack) {
        if (future != null) {
            // Passing true to cancel also interrupts the callback if it is already running.
            future?.cancel(true)
            future =
                scheduledExecutorService.schedule(
                    { timerCallBack.timeUp() },
                    interval,
                    TimeUnit.SECONDS
                )
        } else {
            future =
                scheduledExecutorService.schedule(
                    { timerCallBack.timeUp() },
                    interval,
                    TimeUnit.SECONDS
                )
        }
    }

    override fun stop() {
        future?.cancel(true)
    }
}
