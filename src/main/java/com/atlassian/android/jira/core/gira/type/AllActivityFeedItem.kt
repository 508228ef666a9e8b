/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type AllActivityFeedItem.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class AllActivityFeedItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("AllActivityFeedItem").build()
  }
}
