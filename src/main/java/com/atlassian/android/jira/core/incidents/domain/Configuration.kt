/*
 * Two boolean flags plus a timestamp, held as an immutable value.
 */
package com.atlassian.android.jira.core.incidents.domain

import org.joda.time.DateTime

data class Configuration(
    val isOpsgenieIncidentEnabled: Boolean,
    val isOpsgenieLinked: Boolean,
    val timestamp: DateTime
)
