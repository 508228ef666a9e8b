/*
 * Holds the state for creating a major incident: a loading flag that starts as true, the create
 * metadata or an error, the current form input, and the incident once it is created.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.incidents.data.IncidentCreateMeta
import com.atlassian.android.jira.core.incidents.domain.Incident

data class CreateMajorIncidentsState(
    val showLoading: Boolean = true,
    val createMeta: IncidentCreateMeta?,
    val error: Throwable?,
    val formInput: FormInput = FormInput(),
    val createdIncident: Incident? = null
)
