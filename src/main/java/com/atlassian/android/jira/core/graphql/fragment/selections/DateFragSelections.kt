/*
 * Selection list for the date fragment: three nullable string fields, iso8601, jira and friendly,
 * plus epochMillis. epochMillis is typed with the schema Long imported from graphql.type, which
 * shadows kotlin.Long here.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Long

internal object DateFragSelections {
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "iso8601",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "jira",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "friendly",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "epochMillis",
          type = Long.type
      ).
      build()
  )
}
