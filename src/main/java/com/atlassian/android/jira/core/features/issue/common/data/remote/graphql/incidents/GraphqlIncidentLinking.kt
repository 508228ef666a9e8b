/*
 * Holds one incident-linking field's key, title, required flag and schema, plus content that only
 * says whether incidents are linked.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldSchema

data class GraphqlIncidentLinking(
    val key: String,
    val title: String,
    val required: Boolean,
    val content: GraphqlIncidentLinkingContent,
    val schema: RestIssueFieldSchema
)
