/*
 * Holds the schema descriptor for the GraphQL object type InfluentsNotificationFeedConnection,
 * with no interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class InfluentsNotificationFeedConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder("InfluentsNotificationFeedConnection").build()
    }
}
