/*
 * Describes the approvers-list field by a type string and its custom field id and name.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

data class GraphqlApproversListFieldInfo(
    val type: String,
    val customFieldId: String,
    val customFieldName: String
)
