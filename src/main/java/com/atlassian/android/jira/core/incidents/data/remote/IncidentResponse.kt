/*
 * Network form of one incident. Service and team may be absent, and createdAt stays a string until
 * IncidentResponseTransformations parses it.
 */
package com.atlassian.android.jira.core.incidents.data.remote

import com.atlassian.android.jira.core.incidents.data.IncidentPriority
import com.atlassian.android.jira.core.incidents.data.IncidentStatus

data class IncidentResponse(
        val id: String,
        val key: String,
        val priority: IncidentPriority,
        val message: String,
        val link: String,
        val service: ServiceResponse?,
        val team: TeamResponse?,
        val status: IncidentStatus,
        val createdAt: String
)
