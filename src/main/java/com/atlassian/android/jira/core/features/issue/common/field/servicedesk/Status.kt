/*
 * Models a service desk timer's state: at risk, on track, breached, completed or unknown, each
 * reporting whether the timer is paused.
 */
package com.atlassian.android.jira.core.features.issue.common.field.servicedesk

sealed class Status {
    abstract val isPaused: Boolean

    data class AtRisk(override val isPaused: Boolean) : Status()
    data class OnTrack(override val isPaused: Boolean) : Status()
    data class Breached(override val isPaused: Boolean) : Status()
    /**
     * A completed timer records whether it breached instead, and always reports not paused.
     */
    data class Completed(val isBreached: Boolean) : Status() {
        override val isPaused: Boolean = false
    }

    object Unknown : Status() {
        override val isPaused: Boolean = false
    }
}
