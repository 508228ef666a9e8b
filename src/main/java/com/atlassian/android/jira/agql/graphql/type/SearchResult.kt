package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * This class represents a search result for an entity in Jira.
 */
class SearchResult {
  companion object {
    /**
     * Interface descriptor; concrete result types are resolved from the returned type name.
     */
    val type: InterfaceType = InterfaceType.Builder("SearchResult").build()
  }
}
