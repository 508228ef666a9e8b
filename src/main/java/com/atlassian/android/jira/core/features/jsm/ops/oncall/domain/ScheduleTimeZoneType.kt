/*
 * Maps stored time-zone setting strings to enum constants, falling back to the user time zone.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

enum class ScheduleTimeZoneType(val value: String) {
    ScheduleTimezone("schedule"),
    UserTimezone("user");

    companion object {

        private val defaultScheduleTimezoneType = UserTimezone

        /**
         * Uses an exact, case-sensitive match, so "schedule" gives ScheduleTimezone while
         * "Schedule" gives UserTimezone.
         */
        fun getType(value: String): ScheduleTimeZoneType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return getDefaultScheduleTimezoneType()
        }

        fun getDefaultScheduleTimezoneType(): ScheduleTimeZoneType {
            return defaultScheduleTimezoneType
        }
    }
}
