/*
 * Lists id, key and name for a software project, all nullable. In ProjectFragmentSelections the
 * same three fields are required, whereas here a missing value is accepted as null.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString

object SoftwareProjectFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build()
  )
}
