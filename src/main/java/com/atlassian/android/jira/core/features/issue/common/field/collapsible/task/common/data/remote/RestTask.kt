/*
 * Remote task (issue) as parsed by Gson, with its numeric id, key, self link and summary. The JSON
 * name "issuetype" is mapped onto issueType.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestIdentifiableEntity
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote.RestIssueType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority.data.remote.RestBasicPriority
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatus
import com.google.gson.annotations.SerializedName
import java.net.URI

/**
 * Issue type, status and priority are nullable, so code that reads a RestTask must handle any of
 * them being absent.
 */
data class RestTask(
    override val id: Long,
    val key: String,
    val self: URI,
    val summary: String,
    @SerializedName("issuetype")
    val issueType: RestIssueType?,
    val status: RestStatus?,
    val priority: RestBasicPriority?
) : RestIdentifiableEntity<Long>
