/*
 * Gives Apollo the schema object type JiraStatusCategory, recorded as implementing both
 * MercuryProjectStatus and Node.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraStatusCategory {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "JiraStatusCategory").interfaces(listOf(
                    MercuryProjectStatus.type,
                    Node.type
                )).build()
    }
}
