/*
 * Lists the three fields an issue list entry reads: issueKey and issueSummary as strings and
 * estimate as a float. All three are declared non-null, so none of them may come back null.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLFloat
import com.atlassian.android.jira.agql.graphql.type.GraphQLString

object IssueListFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "issueKey",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "issueSummary",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "estimate",
          type = GraphQLFloat.type.notNull()
      ).build()
  )
}
