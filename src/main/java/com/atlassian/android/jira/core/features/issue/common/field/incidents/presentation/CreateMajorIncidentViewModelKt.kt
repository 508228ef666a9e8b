@file:JvmName("CreateMajorIncidentViewModelKt")

package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

// ----- Requirement Extensions

fun FormInput.canSubmitCreate() =
        service != null &&
                incidentMessage.isNotBlank() &&
                priority != null
