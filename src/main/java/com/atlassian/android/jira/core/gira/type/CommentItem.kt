/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type CommentItem.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class CommentItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("CommentItem").build()
  }
}
