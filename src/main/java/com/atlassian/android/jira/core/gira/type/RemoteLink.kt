/*
 * Builds the Apollo descriptor for GraphQL object type RemoteLink, without interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class RemoteLink {
  companion object {
    val type: ObjectType = ObjectType.Builder("RemoteLink")
        .build()
  }
}
