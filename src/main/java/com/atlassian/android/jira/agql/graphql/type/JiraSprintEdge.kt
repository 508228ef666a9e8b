/*
 * Holds the Apollo schema descriptor for JiraSprintEdge, which lists no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraSprintEdge {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "JiraSprintEdge").build()
    }
}
