/*
 * Nested request object carrying an incident's severity as a string.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class ExtraPropertiesRequest(
        val severity: String
)
