/*
 * Gives Apollo the schema object type JiraStatusFieldPayload, recorded as implementing the Payload
 * interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraStatusFieldPayload {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "JiraStatusFieldPayload").interfaces(listOf(
                    Payload.type
                )).build()
    }
}
