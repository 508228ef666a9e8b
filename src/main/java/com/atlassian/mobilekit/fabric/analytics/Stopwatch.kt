package com.atlassian.mobilekit.fabric.analytics

/**
 * A stopwatch for measuring time between events.
 * Allows multiple timers identified by label to run in parallel.
 */
interface Stopwatch {
    /**
     * Starts a timer
     * @param label Unique label for a specific timer
     */
    fun recordStartEvent(label: String)

    /**
     * Sneak peek to the time accrue on event.
     * @param label Unique label for a specific timer
     */
    fun elapsedTimeSince(label: String): Long

    /**
     * Compute the time accrued for an event and remove it from the stopwatch.
     */
    fun removeEvent(label: String): Long?

    class StopwatchImpl(private val currentTimeMillis: () -> Long) : Stopwatch {

        // A second recordStartEvent with the same label overwrites the earlier start time.
        private val startTimeMap = mutableMapOf<String, Long>()

        override fun recordStartEvent(label: String) {
            startTimeMap[label] = currentTimeMillis()
        }

        // An unknown label gives 0, the same as a timer that has only just started.
        override fun elapsedTimeSince(label: String) =
            startTimeMap[label]
                ?.run { currentTimeMillis() - this }
                ?: 0L

        // Returns null for an unknown label, so a label can be removed only once.
        override fun removeEvent(label: String) =
            startTimeMap
                .remove(label)
                ?.run { currentTimeMillis() - this }
    }
}
