/*
 * Selection list for the duration fragment: millis, typed with the imported schema Long that
 * shadows kotlin.Long, and friendly as a string. Both are nullable and have no nesting.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Long

internal object DurationFragSelections {
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "millis",
          type = Long.type
      ).
      build(),
      CompiledField.Builder(
          name = "friendly",
          type = GraphQLString.type
      ).
      build()
  )
}
