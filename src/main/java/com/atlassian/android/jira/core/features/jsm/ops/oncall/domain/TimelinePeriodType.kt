/*
 * Maps a raw period-type string to its enum constant, falling back to Schedule when no value
 * matches.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

enum class TimelinePeriodType(val value: String) {
    User("user"),
    Schedule("schedule"),
    Forwarding("forwarding"),
    Escalation("escalation"),
    Override("override"),
    Group("group");

    companion object {
        fun getType(value: String): TimelinePeriodType {
            // Matching is exact and case-sensitive, so "User" or an empty string yields Schedule.
            return values().firstOrNull { it.value == value } ?: Schedule
        }
    }
}
