/*
 * Holds the Apollo object type for SearchQueryAPI, built from its name alone.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SearchQueryAPI {
  companion object {
    val type: ObjectType = ObjectType.Builder("SearchQueryAPI").build()
  }
}
