/*
 * Holds the Apollo ObjectType for Comment, declared as implementing the Node interface type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class Comment {
  companion object {
    val type: ObjectType = ObjectType.Builder("Comment")
        .interfaces(listOf(
          Node.type))
        .build()
  }
}
