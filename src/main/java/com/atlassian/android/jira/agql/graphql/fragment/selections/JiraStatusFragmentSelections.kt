/*
 * Lists the fields read for a status and nests the status-category selection under statusCategory
 * through a type-conditioned fragment. The issue and transition fragments both spread this __root,
 * so a field added here is also read wherever those fragments are used.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraStatusCategory

object JiraStatusFragmentSelections {
  /**
   * The JiraStatusCategory condition applies only when the returned __typename equals it.
   * __typename must therefore stay in this list for the nested category fields to be matched.
   */
  private val __statusCategory: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraStatusCategory",
          possibleTypes = listOf("JiraStatusCategory")
      ).selections(JiraStatusCategoryFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "statusId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "statusCategory",
          type = JiraStatusCategory.type
      ).selections(__statusCategory).build()
  )
}
