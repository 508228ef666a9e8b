/*
 * Holds a major-incident field with key, title, required and editable flags, schema, and nullable
 * text content.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldSchema

data class GraphqlMajorIncident(
    val key: String,
    val title: String,
    val required: Boolean,
    val editable: Boolean,
    val content: String?,
    val schema: RestIssueFieldSchema
)
