/*
 * Holds the schema descriptor for the GraphQL object type InfluentsNotificationActor, with no
 * interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class InfluentsNotificationActor {
    companion object {
        val type: ObjectType = ObjectType.Builder("InfluentsNotificationActor").build()
    }
}
