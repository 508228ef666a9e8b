/*
 * Describes the query's field tree as data: mobile, then project looked up by the id variable,
 * then __typename plus the fields of ProjectFragmentSelections when the type is Project. The lists
 * are built bottom-up because Kotlin initializes object properties in declaration order. Moving
 * __root above __mobile would make it capture a null list.
 */
package com.atlassian.android.jira.core.graphql.project.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.fragment.selections.ProjectFragmentSelections
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Mobile
import com.atlassian.android.jira.core.graphql.type.Project

object ProjectCentricProjectRequestQuerySelections {
  /**
   * __typename is marked notNull, so every returned project carries the type name that the
   * fragment condition is checked against.
   */
  private val __project: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Project",
      possibleTypes = listOf("Project")
    ).selections(ProjectFragmentSelections.__root).build()
  )

  /**
   * The project field may be null. Its id argument is bound to the operation variable named id,
   * which ProjectCentricProjectRequestQuery_VariablesAdapter writes as a Long.
   */
  private val __mobile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "project",
      type = Project.type
    ).arguments(listOf(
      CompiledArgument.Builder(name = "id", value = CompiledVariable("id")).build()
    )).selections(__project).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mobile",
      type = Mobile.type
    ).selections(__mobile).build()
  )
}
