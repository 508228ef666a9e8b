/*
 * Gives Apollo the schema object type JiraTransition, recorded as implementing the Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraTransition {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "JiraTransition").interfaces(listOf(
                    Node.type
                )).build()
    }
}
