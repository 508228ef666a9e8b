/*
 * State of the service list screen: by default it starts loading, with no error and no services
 * yet.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.incidents.domain.Service

data class CreateMajorIncidentServiceState(
    val isLoading: Boolean = true,
    val networkError: Boolean = false,
    val services: List<Service>? = null
)
