/*
 * Holds the schema ObjectType named JiraIssueTypeConnection, built with no interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueTypeConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraIssueTypeConnection"
        ).build()
    }
}
