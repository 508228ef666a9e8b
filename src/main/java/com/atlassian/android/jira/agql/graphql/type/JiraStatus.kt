/*
 * Gives Apollo the schema object type JiraStatus, recorded as implementing the Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraStatus {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "JiraStatus").interfaces(listOf(
                    Node.type
                )).build()
    }
}
