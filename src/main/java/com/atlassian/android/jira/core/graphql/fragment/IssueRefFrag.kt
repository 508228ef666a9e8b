/*
 * Immutable result types for an issue reference read from a GraphQL response: id, key, self and
 * fields may all be null, while status, issue type and priority each pair a required __typename
 * with a nested fragment object.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class IssueRefFrag(
    val id: String?,
    val key: String?,
    val self: String?,
    val fields: Fields?,
) {
    data class Fields(
        val summary: String?,
        val status: Status?,
        val issuetype: Issuetype?,
        val priority: Priority?,
    )

    data class Status(
        val __typename: String,
        val statusFieldFrag: StatusFieldFrag,
    )

    data class Issuetype(
        val __typename: String,
        val issueTypeFrag: IssueTypeFrag,
    )

    data class Priority(
        val __typename: String,
        val priorityFrag: PriorityFrag,
    )
}
