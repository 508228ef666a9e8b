package com.atlassian.android.jira.core.features.filter.presentation

import com.atlassian.android.jira.core.features.issue.common.field.servicedesk.serviceDeskFields
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.servicedesk.ServiceDeskCustomField

// Returns the service desk custom field only when the issue has exactly one; otherwise null.
internal fun Issue.onlyServiceDeskCustomFields(): ServiceDeskCustomField? {
    val serviceDeskFields = this.serviceDeskFields
    // Contents of other types are dropped; zero or several matches both give null, so no SLA is
    // shown.
    return serviceDeskFields.mapNotNull { it.content as? ServiceDeskCustomField }
        .singleOrNull()
}
