/*
 * Holds the schema descriptor for the GraphQL object type DevOpsDocument, built as implementing
 * the Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DevOpsDocument {
    companion object {
        val type: ObjectType = ObjectType.Builder("DevOpsDocument")
                .interfaces(listOf(
                Node.type
                )).build()
    }
}
