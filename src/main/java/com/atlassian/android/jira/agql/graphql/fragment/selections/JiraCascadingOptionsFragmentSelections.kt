/*
 * Has the same shape as the single cascading option selection, except that the children arrive as
 * a list: one parent option plus childOptionValues, where each element selects __typename and the
 * shared JiraOption fields. The private lists come before __root because object properties
 * initialize from top to bottom.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraOption

public object JiraCascadingOptionsFragmentSelections {
  private val __parentOptionValue: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraOption",
      possibleTypes = listOf("JiraOption")
    ).selections(
      selections = JiraOptionFragmentSelections.__root
    ).build()
  )

  /**
   * Applied to each element of the childOptionValues list, not to the list itself.
   */
  private val __childOptionValues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraOption",
      possibleTypes = listOf("JiraOption")
    ).selections(
      selections = JiraOptionFragmentSelections.__root
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "parentOptionValue",
      type = JiraOption.type
    ).selections(
      selections = __parentOptionValue
    ).build(),
    CompiledField.Builder(
      name = "childOptionValues",
      type = JiraOption.type.list()
    ).selections(
      selections = __childOptionValues
    ).build()
  )
}
