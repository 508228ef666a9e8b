/*
 * Holds the schema ObjectType named JiraIssueType, built as implementing the Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueType {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraIssueType"
        ).interfaces(listOf(Node.type)).build()
    }
}
