/*
 * Registers ActivityFeedItem as a schema object type that implements the Node interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ActivityFeedItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("ActivityFeedItem")
        .interfaces(listOf(Node.type)).build()
  }
}
