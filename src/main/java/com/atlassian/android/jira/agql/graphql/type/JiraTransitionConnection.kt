/*
 * Holds the Apollo schema descriptor for JiraTransitionConnection, which lists no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraTransitionConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "JiraTransitionConnection").build()
    }
}
