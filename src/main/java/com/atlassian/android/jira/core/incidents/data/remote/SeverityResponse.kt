/*
 * Holds a remote severity as a value paired with its default label.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class SeverityResponse(
    val defaultLabel: String,
    val value: String
)
