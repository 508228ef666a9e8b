/*
 * Maps recipient type strings to enum constants by exact, case-sensitive comparison with each
 * value, so "userStakeholder" maps to Stakeholder and "User" maps to the fallback.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

enum class RecipientType(val value: String) {
    User("user"),

    Escalation("escalation"),

    Schedule("schedule"),

    Group("group"),

    Team("team"),

    Stakeholder("userStakeholder");

    companion object {
        // Unknown values fall back to User
        fun getType(value: String): RecipientType =
            values().firstOrNull { it.value == value } ?: User
    }
}
