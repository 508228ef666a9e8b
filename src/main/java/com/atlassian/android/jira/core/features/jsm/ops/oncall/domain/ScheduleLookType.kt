package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

/**The look of the schedule.
 */
enum class ScheduleLookType(val value: String) {
    FinalSchedule("final-schedule"),

    OriginalSchedule("original-schedule"),

    ParticipantsOnly("participants-only");

    companion object {
        /**
         * This matches the getType fallback, so a missing value and an unknown value both give
         * FinalSchedule.
         */
        val defaultScheduleLookType = FinalSchedule

        // Unknown values fall back to FinalSchedule
        fun getType(value: String): ScheduleLookType =
            values().firstOrNull { it.value == value } ?: FinalSchedule
    }
}
