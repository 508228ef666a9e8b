/*
 * Maps the create-incident form input and an issue id into CreateIncidentParams.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.data

import com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation.FormInput
import com.atlassian.android.jira.core.incidents.domain.CreateIncidentParams

class FormInputTransformation {

    fun toRequest(formInput: FormInput, issueId: String) = CreateIncidentParams(
        issueId = issueId,
        message = formInput.incidentMessage,
        serviceId = requireNotNull(formInput.service?.id),
        description = formInput.incidentDescription,
        priority = requireNotNull(formInput.priority?.value),
        severity = formInput.severity?.value
    )
}
