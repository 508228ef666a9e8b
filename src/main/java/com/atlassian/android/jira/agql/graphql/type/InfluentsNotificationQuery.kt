/*
 * Holds the schema descriptor for the GraphQL object type InfluentsNotificationQuery, with no
 * interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class InfluentsNotificationQuery {
    companion object {
        val type: ObjectType = ObjectType.Builder("InfluentsNotificationQuery").build()
    }
}
