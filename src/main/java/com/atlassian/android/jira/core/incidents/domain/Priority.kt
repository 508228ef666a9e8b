package com.atlassian.android.jira.core.incidents.domain

/**
 * Equality compares both fields, so equal values with different labels differ.
 */
internal data class Priority(
    val defaultLabel: String,
    val value: String
)
