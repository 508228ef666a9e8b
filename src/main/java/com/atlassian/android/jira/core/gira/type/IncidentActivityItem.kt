/*
 * Describes the schema object IncidentActivityItem as implementing the Node interface, its only
 * interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class IncidentActivityItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("IncidentActivityItem")
        .interfaces(listOf(
            Node.type
        )).build()
  }
}
