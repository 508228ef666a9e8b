/*
 * Holds the schema descriptor for the GraphQL object type DevOpsDesign, built as implementing the
 * Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DevOpsDesign {
    companion object {
        val type: ObjectType = ObjectType.Builder("DevOpsDesign")
                .interfaces(listOf(
                Node.type
                )).build()
    }
}
