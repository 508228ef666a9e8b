package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem

/**
 * Items handed to updateIssue. Chat channels default to empty so callers may omit them.
 */
data class SecondaryIssue(
    val incidentFieldLineItems: List<FieldLineItem<*>>,
    val confluencePageFieldLineItems: List<FieldLineItem<*>>,
    val webLinkPageFieldLineItems: List<FieldLineItem<*>>,
    val pinnedFields: List<FieldLineItem<*>>,
    val chatChannelFieldLineItems: List<FieldLineItem<*>> = emptyList()
)
