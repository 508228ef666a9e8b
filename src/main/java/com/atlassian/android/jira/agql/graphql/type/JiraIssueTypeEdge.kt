/*
 * Holds the schema ObjectType named JiraIssueTypeEdge, built with no interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueTypeEdge {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraIssueTypeEdge"
        ).build()
    }
}
