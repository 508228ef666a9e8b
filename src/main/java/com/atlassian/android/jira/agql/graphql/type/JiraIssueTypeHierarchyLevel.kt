/*
 * Holds the schema ObjectType named JiraIssueTypeHierarchyLevel, built with no interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueTypeHierarchyLevel {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraIssueTypeHierarchyLevel"
        ).build()
    }
}
