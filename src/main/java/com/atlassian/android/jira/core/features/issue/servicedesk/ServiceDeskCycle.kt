/*
 * Models one service desk timing cycle as either ongoing or completed, so callers can read start
 * time, breach flag, goal, elapsed and remaining durations without checking which kind they hold.
 */
package com.atlassian.android.jira.core.features.issue.servicedesk

sealed class ServiceDeskCycle {
    abstract val startTime: ServiceDeskTime
    abstract val breached: Boolean
    abstract val goalDuration: ServiceDeskDuration
    abstract val elapsedTime: ServiceDeskDuration
    abstract val remainingTime: ServiceDeskDuration

    /**
     * Only the ongoing form carries a breach time and the paused and calendar-hours flags.
     */
    data class OngoingCycle(
        override val startTime: ServiceDeskTime,
        val breachTime: ServiceDeskTime,
        override val breached: Boolean,
        val paused: Boolean,
        val withinCalendarHours: Boolean,
        override val goalDuration: ServiceDeskDuration,
        override val elapsedTime: ServiceDeskDuration,
        override val remainingTime: ServiceDeskDuration,
    ) : ServiceDeskCycle()

    /**
     * A completed cycle records its stop time in place of a breach time.
     */
    data class CompletedCycle(
        override val startTime: ServiceDeskTime,
        val stopTime: ServiceDeskTime,
        override val breached: Boolean,
        override val goalDuration: ServiceDeskDuration,
        override val elapsedTime: ServiceDeskDuration,
        override val remainingTime: ServiceDeskDuration,
    ) : ServiceDeskCycle()
}
