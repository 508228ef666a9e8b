/*
 * Holds the Apollo object type named SearchItemConnection, created once in the companion object.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A connection of SearchItem.
 */
class SearchItemConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("SearchItemConnection").build()
  }
}
