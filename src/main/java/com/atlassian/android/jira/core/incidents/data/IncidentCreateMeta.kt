/*
 * Bundles the services, priorities and severities offered when an incident is created, as returned
 * by the repository's getCreateMeta.
 */
package com.atlassian.android.jira.core.incidents.data

import com.atlassian.android.jira.core.incidents.domain.Priority
import com.atlassian.android.jira.core.incidents.domain.Service
import com.atlassian.android.jira.core.incidents.domain.Severity

data class IncidentCreateMeta(val services: List<Service>, val priorities: List<Priority>, val severities: List<Severity>)
