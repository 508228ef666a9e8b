/*
 * Holds what the user has entered in the incident form. Both text fields start empty, and
 * severity, priority and service stay null until one is chosen.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.incidents.domain.Priority
import com.atlassian.android.jira.core.incidents.domain.Service
import com.atlassian.android.jira.core.incidents.domain.Severity

data class FormInput(
    val incidentMessage: String = "",
    val incidentDescription: String = "",
    val severity: Severity? = null,
    val priority: Priority? = null,
    val service: Service? = null
)
