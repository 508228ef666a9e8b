/*
 * Builds the Apollo descriptor for GraphQL object type RemoteLinks, without interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class RemoteLinks {
  companion object {
    val type: ObjectType = ObjectType.Builder("RemoteLinks")
        .build()
  }
}
