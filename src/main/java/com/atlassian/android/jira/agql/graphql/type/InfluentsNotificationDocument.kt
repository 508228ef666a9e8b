/*
 * Holds the schema descriptor for the GraphQL object type InfluentsNotificationDocument, with no
 * interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class InfluentsNotificationDocument {
    companion object {
        val type: ObjectType = ObjectType.Builder("InfluentsNotificationDocument").build()
    }
}
