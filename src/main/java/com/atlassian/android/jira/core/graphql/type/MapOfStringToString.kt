/*
 * Declares the GraphQL object type MapOfStringToString as a name-only static descriptor.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class MapOfStringToString {
  companion object {
    val type: ObjectType = ObjectType.Builder("MapOfStringToString").build()
  }
}
