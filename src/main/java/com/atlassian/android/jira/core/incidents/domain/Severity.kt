/*
 * Holds a severity's default label and its value.
 */
package com.atlassian.android.jira.core.incidents.domain

data class Severity(
    val defaultLabel: String,
    val value: String
)
