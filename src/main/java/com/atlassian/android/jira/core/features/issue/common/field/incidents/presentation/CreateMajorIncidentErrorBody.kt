/*
 * Shape of a JSON error response that may hold an error message.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

data class CreateMajorIncidentErrorBody(
    val errorMessage: String?
)
