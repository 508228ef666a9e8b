/*
 * Holds the Apollo object type for SearchResultJiraBoardUserContainer, a member of the
 * SearchResultJiraBoardContainer union.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SearchResultJiraBoardUserContainer {
  companion object {
    val type: ObjectType = ObjectType.Builder("SearchResultJiraBoardUserContainer").build()
  }
}
