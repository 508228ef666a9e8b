/*
 * Holds a service desk practices field: key, title, required flag, schema, and content wrapping
 * the practice list.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldSchema

data class GraphqlServiceDeskPractices(
    val key: String,
    val title: String,
    val required: Boolean,
    val content: GraphqlServiceDeskPracticesContent,
    val schema: RestIssueFieldSchema
)
