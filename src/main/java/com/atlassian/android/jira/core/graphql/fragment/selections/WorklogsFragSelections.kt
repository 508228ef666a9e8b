/*
 * Builds Apollo's compiled selection tree for a paged worklog result: three nullable integer
 * paging fields plus a nullable list of worklog objects. Each list element asks for its non-null
 * __typename and then spreads the shared single-worklog selections under a WorklogJsonBean type
 * condition.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.GraphQLInt
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.WorklogJsonBean

object WorklogsFragSelections {
  /**
   * Must stay declared above __root: object properties initialise top to bottom, so moving it
   * below would leave __root reading null.
   */
  private val __worklogs: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "WorklogJsonBean",
          possibleTypes = listOf("WorklogJsonBean")
      )
      .selections(
          selections = WorklogFragSelections.__root
      )
      .build()
  )

  /**
   * Neither the worklogs list nor its elements are marked notNull, so either may come back null.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "startAt",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "maxResults",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "total",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "worklogs",
          type = WorklogJsonBean.type.list()
      )
      .selections(
          selections = __worklogs
      )
      .build()
  )
}
