/*
 * Holds Apollo's descriptor for the GraphQL object type JiraSearchableEntityConnection, which
 * declares no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraSearchableEntityConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraSearchableEntityConnection")
        .build()
  }
}
