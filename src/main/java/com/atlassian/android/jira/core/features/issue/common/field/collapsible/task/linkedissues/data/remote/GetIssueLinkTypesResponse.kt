/*
 * Response wrapper holding the list of issue link types returned by the server.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinkType

data class GetIssueLinkTypesResponse(
    val issueLinkTypes: List<IssueLinkType>
)
