@file:JvmName("StopwatchKt")

package com.atlassian.mobilekit.fabric.analytics

import android.os.SystemClock

/**
 * A stopwatch for measuring time between events.
 * Allows multiple timers identified by label to run in parallel.
 */
fun Stopwatch(currentTimeMillis: () -> Long = SystemClock::elapsedRealtime): Stopwatch.StopwatchImpl =
    Stopwatch.StopwatchImpl(currentTimeMillis)
