/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type CommentVisibility.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class CommentVisibility {
  companion object {
    val type: ObjectType = ObjectType.Builder("CommentVisibility").build()
  }
}
