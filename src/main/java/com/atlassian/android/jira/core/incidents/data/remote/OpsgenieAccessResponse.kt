package com.atlassian.android.jira.core.incidents.data.remote

/**
 * The answer to an Opsgenie access check; a missing flag means no access.
 */
data class OpsgenieAccessResponse(
    val hasAccess: Boolean = false
)
