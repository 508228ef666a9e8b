/*
 * Holds two non-null flags: whether Opsgenie incidents are enabled and whether Opsgenie is linked.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class ConfigurationResponse(
    val isOpsgenieIncidentEnabled: Boolean,
    val isOpsgenieLinked: Boolean
)
