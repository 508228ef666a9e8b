/*
 * Holds the Apollo ObjectType for ApprovalActivityItem, declared as implementing the Node
 * interface type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ApprovalActivityItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("ApprovalActivityItem")
        .interfaces(listOf(
          Node.type))
        .build()
  }
}
