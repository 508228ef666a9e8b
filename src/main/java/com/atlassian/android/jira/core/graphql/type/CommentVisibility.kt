/*
 * Declares GraphQL object type CommentVisibility for Apollo's compiled type references.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CommentVisibility {
  companion object {
    val type: ObjectType = ObjectType.Builder("CommentVisibility").build()
  }
}
