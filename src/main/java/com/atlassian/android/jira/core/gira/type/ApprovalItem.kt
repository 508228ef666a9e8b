/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type ApprovalItem.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ApprovalItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("ApprovalItem").build()
  }
}
