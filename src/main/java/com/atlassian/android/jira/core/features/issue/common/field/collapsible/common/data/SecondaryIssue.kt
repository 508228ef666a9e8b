package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.IncidentProvisionSettings

/**
 * Items handed to updateIssue. Chat channels default to empty so callers may omit them, as may the
 * stakeholders line (none), the incident set-up (not provisioned) and Opsgenie access (none).
 */
data class SecondaryIssue(
    val incidentFieldLineItems: List<FieldLineItem<*>>,
    val confluencePageFieldLineItems: List<FieldLineItem<*>>,
    val webLinkPageFieldLineItems: List<FieldLineItem<*>>,
    val pinnedFields: List<FieldLineItem<*>>,
    val chatChannelFieldLineItems: List<FieldLineItem<*>> = emptyList(),
    val stakeholdersFieldLineItems: FieldLineItem<*>? = null,
    val incidentProvisionSettings: IncidentProvisionSettings = IncidentProvisionSettings(),
    val hasOpsgenieAccess: Boolean = false
)
