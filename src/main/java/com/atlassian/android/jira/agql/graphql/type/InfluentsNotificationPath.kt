/*
 * Holds the schema descriptor for the GraphQL object type InfluentsNotificationPath, with no
 * interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class InfluentsNotificationPath {
    companion object {
        val type: ObjectType = ObjectType.Builder("InfluentsNotificationPath").build()
    }
}
