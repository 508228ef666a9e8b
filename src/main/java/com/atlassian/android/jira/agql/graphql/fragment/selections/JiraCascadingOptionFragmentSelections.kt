/*
 * Describes the selection tree for a cascading option: a parent and a child option, each nullable,
 * each selecting __typename and then the shared option fragment's fields when the object is a
 * JiraOption. The two private lists feed __root and must be declared above it, because object
 * properties initialize in declaration order.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraOption

public object JiraCascadingOptionFragmentSelections {
  /**
   * __typename is non-null here because the runtime reads it to decide whether the JiraOption
   * fragment below applies to this object.
   */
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

  private val __childOptionValue: List<CompiledSelection> = listOf(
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
      name = "childOptionValue",
      type = JiraOption.type
    ).selections(
      selections = __childOptionValue
    ).build()
  )
}
