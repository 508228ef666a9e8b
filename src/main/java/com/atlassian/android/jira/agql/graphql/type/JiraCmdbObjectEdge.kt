/*
 * Declares the "JiraCmdbObjectEdge" GraphQL object type for Apollo, with no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraCmdbObjectEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraCmdbObjectEdge").build()
  }
}
