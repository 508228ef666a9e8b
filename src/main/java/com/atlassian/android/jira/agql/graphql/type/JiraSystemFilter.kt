/*
 * Gives Apollo the schema object type JiraSystemFilter, recorded as implementing both JiraFilter
 * and Node.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraSystemFilter {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "JiraSystemFilter").interfaces(listOf(
                    JiraFilter.type,
                    Node.type
                )).build()
    }
}
