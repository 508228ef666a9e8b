/*
 * Immutable incident record combining priority and status enums from the data package with
 * optional service and team.
 */
package com.atlassian.android.jira.core.incidents.domain

import com.atlassian.android.jira.core.incidents.data.IncidentPriority
import com.atlassian.android.jira.core.incidents.data.IncidentStatus
import org.joda.time.DateTime

/**
 * createdAt and timestamp are separate DateTime values, and equality compares both.
 */
data class Incident(
    val id: String,
    val key: String,
    val priority: IncidentPriority,
    val message: String,
    val link: String,
    val service: Service?,
    val team: Team?,
    val status: IncidentStatus,
    val createdAt: DateTime,
    val timestamp: DateTime
)
