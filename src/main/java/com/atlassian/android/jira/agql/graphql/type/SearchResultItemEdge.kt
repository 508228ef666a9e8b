package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An edge in a connection to SearchResult[T] elements for pagination.
 */
class SearchResultItemEdge {
  companion object {
    /**
     * Schema descriptor; the name must match the edge type name exactly.
     */
    val type: ObjectType = ObjectType.Builder("SearchResultItemEdge").build()
  }
}
