/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type CommentConnection.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class CommentConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("CommentConnection").build()
  }
}
