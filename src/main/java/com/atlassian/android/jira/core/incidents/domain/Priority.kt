/*
 * Pairs a priority's display label with its underlying value string.
 */
package com.atlassian.android.jira.core.incidents.domain

data class Priority(
    val defaultLabel: String,
    val value: String
)
